/*
 * Keeps one shared token, built once in the static initializer, and a helper that runs a
 * RecursiveFunction's block against a receiver inside a fresh RecursiveScope.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LazyHelpers {
   @NotNull
   public static final Object token;

   static {
      token = Result.constructorImpl(CoroutineMarkers.suspendedMarker());
   }

   public static void tokenAnnotations() {
   }

   public static final Object getToken() {
      return token;
   }

   @OptInRequirement(
         markerClass = StdlibExperimental.class
   )
   @SinceVersion(
         version = "1.7"
   )
   public static final <T, R> R runWith(@NotNull RecursiveFunction<T, R> block, T receiver) {
      ParamChecks.checkNotNullParameter(block, "<this>");
      // Returns whatever the scope's run produces, after the null check on block.
      return new RecursiveScope<>(block.getBlock(), receiver).run();
   }
}
