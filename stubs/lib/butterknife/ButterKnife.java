/*
 * Each public bind overload funnels into one private bind. That bind looks up, once per class,
 * either an X_ViewBinding(X, View) constructor or an X_ViewBinder instance, walks up the
 * superclasses until a framework class is reached, and caches the answer, NONE included, under a
 * lock. A class with no binding gets Unbinder.EMPTY.
 */
package butterknife;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;
import java.util.Map;

import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Stand-in for the butterknife AAR's ButterKnife (left out of the class path by the build): binds
 * both generations of generated code found in this project.
 * <ul>
 *   <li>8.3+ : {@code X_ViewBinding(X target, View source)} (uses butterknife.internal.Utils)</li>
 *   <li>8.0-8.2 : {@code X_ViewBinder implements ViewBinder<X>}, called with a {@link Finder}</li>
 * </ul>
 */
public final class ButterKnife {
  /** Per class: a Constructor (8.3+), a ViewBinder (8.2) or NONE. */
  private static final Map<Class<?>, Object> BINDINGS = new LinkedHashMap<>();
  private static final Object NONE = new Object();

  private ButterKnife() {
  }

  public static Unbinder bind(Activity target) {
    return bind(target, target, target.getWindow().getDecorView(), Finder.ACTIVITY);
  }

  public static Unbinder bind(View target) {
    return bind(target, target, target, Finder.VIEW);
  }

  public static Unbinder bind(Dialog target) {
    return bind(target, target, target.getWindow().getDecorView(), Finder.DIALOG);
  }

  public static Unbinder bind(Object target, View source) {
    return bind(target, source, source, Finder.VIEW);
  }

  @SuppressWarnings("unchecked")
  private static Unbinder bind(Object target, Object source, View sourceView, Finder finder) {
    Object binding = findBindingForClass(target.getClass());
    if (binding == NONE) {
      return Unbinder.EMPTY;
    }
    if (binding instanceof ViewBinder) {
      return ((ViewBinder<Object>) binding).bind(finder, target, source);
    }
    Constructor<? extends Unbinder> constructor = (Constructor<? extends Unbinder>) binding;
    try {
      return constructor.newInstance(target, sourceView);
    } catch (IllegalAccessException | InstantiationException e) {
      throw new RuntimeException("Unable to invoke " + constructor, e);
    } catch (InvocationTargetException e) {
      Throwable cause = e.getCause();
      if (cause instanceof RuntimeException) throw (RuntimeException) cause;
      if (cause instanceof Error) throw (Error) cause;
      throw new RuntimeException("Unable to create binding instance.", cause);
    }
  }

  private static synchronized Object findBindingForClass(Class<?> cls) {
    Object cached = BINDINGS.get(cls);
    if (cached != null) {
      return cached;
    }
    String clsName = cls.getName();
    Object binding;
    if (clsName.startsWith("android.") || clsName.startsWith("androidx.")
        || clsName.startsWith("java.")) {
      binding = NONE;
    } else {
      binding = loadBinding(cls, clsName);
      if (binding == null) {
        binding = findBindingForClass(cls.getSuperclass());
      }
    }
    BINDINGS.put(cls, binding);
    return binding;
  }

  private static Object loadBinding(Class<?> cls, String clsName) {
    ClassLoader loader = cls.getClassLoader();
    // 8.3+ : X_ViewBinding(X, View)
    try {
      Class<?> bindingClass = Class.forName(clsName + "_ViewBinding", false, loader);
      try {
        return bindingClass.getConstructor(cls, View.class);
      } catch (NoSuchMethodException ignored) {
        // an 8.2 X_ViewBinding(X, Finder, Object): reached through X_ViewBinder below
      }
    } catch (ClassNotFoundException ignored) {
      // fall through
    }
    // 8.0-8.2 : X_ViewBinder
    try {
      Class<?> binderClass = Class.forName(clsName + "_ViewBinder", false, loader);
      return binderClass.getDeclaredConstructor().newInstance();
    } catch (ClassNotFoundException e) {
      return null;
    } catch (ReflectiveOperationException e) {
      throw new RuntimeException("Unable to create view binder for " + clsName, e);
    }
  }
}
