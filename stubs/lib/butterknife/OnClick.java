package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Stand-in for butterknife-annotations' OnClick (that jar is left out so that BindView may have a
 * default). The hand-written X_ViewBinding classes set the listeners.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
  int[] value() default {-1};
}
