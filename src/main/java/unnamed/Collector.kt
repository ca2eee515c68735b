package unnamed

// Runs a block of suspending work in a scope.
interface Collector {
    suspend fun runSuspending(scope: Scope)
}

// What a collector runs in.
interface Scope

// A scope handed to a delegate collector: the original scope together with the collector that wraps the delegate.
class ContinuationProxy(val scope: Scope, val collector: Collector) : Scope
