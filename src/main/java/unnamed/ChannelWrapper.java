/*
 * A coroutine that also acts as a channel: sending, receiving, iteration and close handlers are
 * forwarded to a wrapped delegate channel, while the coroutine's own job lifecycle drives that
 * delegate. When the coroutine completes normally it closes the delegate without a cause, and when
 * it is cancelled it closes the delegate with the cancellation cause. Explicit cancel calls cancel
 * the delegate and the coroutine with one shared CancellationException, and closing through the
 * wrapper also starts a coroutine that was created lazily.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.Deprecated;
import kotlin.DeprecationLevel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.ExperimentalCoroutinesApi;
import kotlinx.coroutines.JobCancellationException;
import kotlinx.coroutines.JobSupport;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;
import kotlinx.coroutines.selects.SelectClause2;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ChannelWrapper<E> extends AbstractCoroutine<Unit> implements ProducerScope<E>, Channel<E> {
    @NotNull
    public final Channel<E> delegate;

    public ChannelWrapper(@NotNull CoroutineContext parentContext, @NotNull Channel<E> delegate, boolean active) {
        // The true argument makes AbstractCoroutine attach this job as a child of the parent
        // context's Job; passing active as false creates it lazily, so it waits for start.
        super(parentContext, true, active);
        this.delegate = delegate;
    }

    /**
     * send routes through this static helper, which passes the continuation straight on, so any
     * suspension happens inside the delegate.
     */
    public static Object send$suspendImpl(ChannelWrapper wrapper, Object element, Continuation continuation) {
        return wrapper.delegate.send(element, continuation);
    }

    @NotNull
    public final Channel<E> getDelegate() {
        return this.delegate;
    }

    @Override
    public boolean isActive() {
        return super.isActive();
    }

    @Override
    @NotNull
    public SendChannel<E> getChannel() {
        // Returns the wrapper rather than the delegate, so sends made through the producer scope
        // still pass through these overrides.
        return this;
    }

    @Override
    @NotNull
    public ChannelIterator<E> iterator() {
        return this.delegate.iterator();
    }

    @Override
    public void onCancelled(@NotNull Throwable cause, boolean handled) {
        // close returns false when the delegate was already closed or cancelled, so the cause was
        // not delivered there; only then, and only if no other handler took it, is it reported to
        // the context's exception handler, so the failure is not lost.
        if (!this.delegate.close(cause) && !handled) {
            CoroutineExceptionHandlerKt.handleCoroutineException(this.getContext(), cause);
        }

    }

    @Override
    @NotNull
    public SelectClause2<E, SendChannel<E>> getOnSend() {
        return this.delegate.getOnSend();
    }

    @Override
    @Nullable
    public Object send(E e, @NotNull Continuation<? super Unit> $completion) {
        return send$suspendImpl(this, e, $completion);
    }

    @Override
    public void cancelInternal(@NotNull Throwable cause) {
        // One exception object is built and given to both the delegate and the coroutine, so both
        // report the same cause.
        CancellationException exception = this.toCancellationException(cause, null);
        this.delegate.cancel(exception);
        this.cancelCoroutine(exception);
    }

    @Override
    public boolean isClosedForSend() {
        return this.delegate.isClosedForSend();
    }

    @Override
    public boolean isClosedForReceive() {
        return this.delegate.isClosedForReceive();
    }

    @Override
    public boolean offer(E element) {
        return this.delegate.offer(element);
    }

    @Override
    public void onCompleted(@NotNull Unit value) {
        // Closing without a cause lets receivers take the elements still buffered before they see
        // the channel as closed.
        this.delegate.close(null);
    }

    @Override
    public boolean close( @Nullable Throwable cause) {
        boolean result = this.delegate.close(cause);
        // start runs after closing, so a lazy coroutine closed before it was started still runs
        // its body; for an already started coroutine the call has no effect.
        this.start();
        return result;
    }

    @Override
    public final void cancel(@Nullable CancellationException cause) {
        CancellationException exception;
        if (cause != null) {
            exception = cause;
        } else {
            // With no cause given, a JobCancellationException naming this job is built, so
            // cancelInternal always gets a non-null cause.
            exception = new JobCancellationException(this.cancellationExceptionMessage(), null, this);
        }

        this.cancelInternal(exception);
    }

    @Deprecated(
            level = DeprecationLevel.HIDDEN,
            message = "Since 1.2.0, binary compatibility with versions <= 1.1.x"
    )
    public final boolean cancel( @Nullable Throwable cause) {
        Throwable exception = cause;
        if (cause == null) {
            exception = new JobCancellationException(this.cancellationExceptionMessage(), null, this);
        }

        this.cancelInternal(exception);
        // Always reports true, whether or not this call changed anything.
        return true;
    }

    @Override
    @ExperimentalCoroutinesApi
    public void invokeOnClose(@NotNull Function1<? super Throwable, Unit> handler) {
        this.delegate.invokeOnClose(handler);
    }
}
