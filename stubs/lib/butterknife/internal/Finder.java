/*
 * Each constant reads views from its own kind of source. findRequiredView turns a missing view
 * into an IllegalStateException naming the resource entry, or the bare id when that has no name,
 * and castView does the same for a wrong type.
 */
package butterknife.internal;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

/**
 * Stand-in for the ButterKnife 8.0-8.2 view finder (absent from the 8.3+ AARs), with the
 * members that the 8.2-style generated code calls.
 */
public enum Finder {
  VIEW {
    @Override public View findOptionalView(Object source, int id) {
      return ((View) source).findViewById(id);
    }

    @Override public Context getContext(Object source) {
      return ((View) source).getContext();
    }
  },
  ACTIVITY {
    @Override public View findOptionalView(Object source, int id) {
      return ((Activity) source).findViewById(id);
    }

    @Override public Context getContext(Object source) {
      return (Activity) source;
    }
  },
  DIALOG {
    @Override public View findOptionalView(Object source, int id) {
      return ((Dialog) source).findViewById(id);
    }

    @Override public Context getContext(Object source) {
      return ((Dialog) source).getContext();
    }
  };

  public abstract View findOptionalView(Object source, int id);

  public abstract Context getContext(Object source);

  private String getResourceEntryName(Object source, int id) {
    try {
      return getContext(source).getResources().getResourceEntryName(id);
    } catch (Resources.NotFoundException e) {
      return String.valueOf(id);
    }
  }

  public final View findRequiredView(Object source, int id, String who) {
    View view = findOptionalView(source, id);
    if (view != null) {
      return view;
    }
    String name = getResourceEntryName(source, id);
    throw new IllegalStateException("Required view '" + name + "' with ID " + id + " for " + who
        + " was not found.");
  }

  public final <T> T findRequiredViewAsType(Object source, int id, String who, Class<T> cls) {
    return castView(findRequiredView(source, id, who), id, who, cls);
  }

  public final <T> T castView(View view, int id, String who, Class<T> cls) {
    try {
      return cls.cast(view);
    } catch (ClassCastException e) {
      throw new IllegalStateException("View with ID " + id + " for " + who
          + " was of the wrong type.", e);
    }
  }
}
