package unnamed

import kotlin.jvm.functions.Function2

class BlockCollector(val delegate: Collector, val block: Function2<*, *, *>) : Collector {

  override suspend fun runSuspending(scope: Scope) {
    // Hands the delegate a ContinuationProxy built from the caller's scope and this collector,
    // instead of the scope itself.
    delegate.runSuspending(ContinuationProxy(scope, this))
  }
}
