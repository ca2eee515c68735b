/*
 * Three-value level enum; declaration order gives WARNING, ERROR and HIDDEN ordinals 0 to 2.
 */
package unnamed;

public enum Severity {
   WARNING,
   ERROR,
   HIDDEN;
}
