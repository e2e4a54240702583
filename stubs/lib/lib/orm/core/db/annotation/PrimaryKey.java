// Stand-in for the LiteOrm-like ORM (lib.orm.core): marks the primary key field and how its value is made.
package lib.orm.core.db.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import lib.orm.core.db.enums.GenerationType;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    GenerationType value();
}
