// Stand-in for Compose's @Preview (androidx.compose.ui:ui-tooling-preview; no fitting -android
// version is served here). It only marks a composable for the IDE preview; nothing reads it at run time.
package androidx.compose.ui.tooling.preview;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Unlike Compose's Preview, accepts no parameters like showBackground.
 */
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.ANNOTATION_TYPE})
public @interface Preview {
}
