/*
 * Static wrappers, grouped by the Intrinsics call they make: parameter checks, expression checks,
 * plain checks, failures and equality. Several names share one Intrinsics call, so each name a
 * caller uses resolves here. Whatever a name suggests, a member does only the check or throw of
 * its group. The subclasses add nothing and reach these members through inheritance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * kotlin.jvm.internal.Intrinsics under another name, with the member names the
 * code here calls. Every member hands on to the real Intrinsics. ParamChecks, NullChecks,
 * NullCheck and Checks are the same class under other names.
 */
public class Preconditions {

    /**
     * Protected so the subclasses can extend it; each of them keeps only a private constructor.
     */
    protected Preconditions() {
    }

    // Parameter checks (Intrinsics.checkNotNullParameter).

    public static void checkNotNullParameter(Object value, String paramName) {
        // Throws when value is null, with paramName in the message; otherwise does nothing.
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterIsNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Unlike java.util.Objects.requireNonNull, this returns nothing, and its second argument is a
     * parameter name, not a message.
     */
    public static void requireNonNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Logs nothing; it is only the parameter null check.
     */
    public static void logEvent(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    /**
     * Shows nothing; it is only the parameter null check.
     */
    public static void showMessage(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    // Expression checks (Intrinsics.checkNotNullExpressionValue).

    public static void checkNotNullExpressionValue(Object value, String expression) {
        // Throws when value is null, with the expression text in the message.
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValueIsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkViewNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValueNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkValid(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Unlike a boolean state check, this takes a value and throws only when it is null.
     */
    public static void checkState(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkSettingsNotNull(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /**
     * Sets nothing on any view; it is only the expression null check.
     */
    public static void setContentDescription(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    // Plain checks (Intrinsics.checkNotNull); the one-argument form also hands the value back.

    public static <T> T checkNotNull(T value) {
        // Returns the value it checked, so a call can wrap an expression in place.
        Intrinsics.checkNotNull(value);
        return value;
    }

    /**
     * With one argument this uses the plain check; the two-argument checkNotNullValue above uses
     * the expression check.
     */
    public static void checkNotNullValue(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    // Failures.

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        // Intrinsics always throws here (the lateinit error), so this never returns normally
        // despite the void type.
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedProperty(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccess(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwNullField(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Throws the uninitialized-property error for propertyName, like the methods above.
     */
    public static void fail(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Always throws, with the given message.
     */
    public static void throwNpe(String message) {
        Intrinsics.throwNpe(message);
    }

    // Equality.

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls give true, null against non-null gives false, otherwise
        // first.equals(second) decides.
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equalsText(Object first, Object second) {
        // Not limited to text: it compares any two objects the same way.
        return Intrinsics.areEqual(first, second);
    }
}
