package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for butterknife-annotations' BindView. The project's bindings are hand-written
 * X_ViewBinding classes, so no processor reads it; the value may be left out, as some fields do.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
  int value() default -1;
}
