package androidx.activity.result;

/**
 * Stand-in for androidx.activity 1.2's ActivityResultLauncher. PictureSelector 2.7.3 names it in a
 * forResult overload that the app never calls; the build's androidx.activity (1.1.0, the version
 * that links with Debian's aapt) predates it, and javac needs the type to pick forResult(int).
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
