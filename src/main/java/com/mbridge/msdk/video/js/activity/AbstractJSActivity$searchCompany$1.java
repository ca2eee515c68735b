/*
 * Runs one company search as a coroutine that AbstractJSActivity.searchCompany starts. It asks the
 * activity's shared CompanyRepository for companies matching the typed name, then calls back into
 * the activity to update its views. invokeSuspend is a two-state machine keyed by label. State 0
 * starts the repository call and may suspend there, and state 1 resumes with the repository's
 * boxed Result. A non-empty successful list is shown, an empty list shows the empty state, and a
 * failure or a caught exception shows a Toast as well as the empty state.
 */
package com.mbridge.msdk.video.js.activity;

import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.CompanyRepository;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineSingletons;
import unnamed.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class AbstractJSActivity$searchCompany$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Name to search for, captured once at construction and copied into every instance made by
     * create.
     */
    final String $companyName;
    /**
     * State-machine position: 0 before the repository call, 1 after it has been started.
     */
    int label;
    final AbstractJSActivity this$0;

    @Override
    @Nullable
    public final Object invoke(@NotNull CoroutineScope coroutineScope, @Nullable Continuation<? super Unit> continuation) {
        // create builds a fresh instance, so each invocation starts at label 0 with the same
        // activity and name.
        return ((AbstractJSActivity$searchCompany$1) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    AbstractJSActivity$searchCompany$1(AbstractJSActivity abstractJSActivity, String str, Continuation<? super AbstractJSActivity$searchCompany$1> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = abstractJSActivity;
        this.$companyName = str;
    }

    public static String decodeString(byte[] data, byte[] key) {
        byte[] result = xorBytes(data, key);
        return new String(result, StandardCharsets.UTF_8);
    }
    private static byte[] xorBytes(byte[] data, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int keyIndex = 0;
        int class_len = AbstractJSActivity$searchCompany$1.class.getName().length();
        for (int i = 0; i < dataLen+class_len-class_len; i++) {
            if (keyIndex >= keyLen) keyIndex = 0;
            data[i] ^= key[keyIndex];
            keyIndex++;
        }
        return data;
    }

    @Override
    @NotNull
    public final Continuation<Unit> create(@Nullable Object obj, @NotNull Continuation<?> continuation) {
        // The incoming obj is ignored. Only the activity, the name and the continuation carry over
        // to the new instance.
        return (Continuation<Unit>) (Continuation) new AbstractJSActivity$searchCompany$1(this.this$0, this.$companyName, (Continuation) continuation);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Sentinel returned by a call that suspended. Passing it back up tells the caller that
        // this coroutine will be resumed later.
        Object coroutine_suspended = CoroutineSingletons.getCoroutineSuspended();
        int i = this.label;
        // Label 0 is a fresh start and label 1 is a resumption. Any other label is an impossible
        // state and ends in IllegalStateException.
        if (i == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (i != 1) {
            throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
        }
        try {
            Object obj2;
            if (i == 0) {
                CompanyRepository companyRepository = this.this$0.repository;
                String str = this.$companyName;
                // Label is set before the call, so a resumption after suspension takes the else
                // branch and reads the answer from obj instead of searching again.
                this.label = 1;
                obj2 = CompanyRepository.getCompanyListDefault(companyRepository, str, null, null, this, 6, null);
                // If the repository suspended, return at once. The remaining steps run when the
                // coroutine is resumed with label 1.
                if (obj2 == coroutine_suspended) {
                    return coroutine_suspended;
                }
            } else {
                ResultKt.throwOnFailure(obj);
                // On resumption the repository's answer arrives as obj and is unboxed to the value
                // that the checks below inspect.
                obj2 = ((Result) obj).unbox();
            }
            AbstractJSActivity abstractJSActivity = this.this$0;
            if (Result.isSuccess(obj2)) {
                List results = (List) obj2;
                // A successful but empty list is handled like no result: the list is cleared and
                // hidden and the empty state is shown.
                if (!results.isEmpty()) {
                    abstractJSActivity.showSearchResults(results);
                } else {
                    abstractJSActivity.showEmptyResults();
                }
            }
            AbstractJSActivity abstractJSActivity2 = this.this$0;
            Throwable exceptionOrNull = Result.exceptionOrNull(obj2);
            if (exceptionOrNull != null) {
                String message = exceptionOrNull.getMessage();
                // A failure with no message still gets a Toast, using the fallback text.
                if (message == null) {
                    message = decodeString(new byte[]{}, new byte[]{});
                }
                Toast.makeText(abstractJSActivity2, message, Toast.LENGTH_SHORT).show();
                abstractJSActivity2.showEmptyResults();
            }
        } catch (Exception e) {
            // Any Exception thrown by the repository call or by the view updates ends here. The
            // coroutine then completes normally, after a fixed Toast and the empty state.
            Toast.makeText(this.this$0, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
            this.this$0.showEmptyResults();
        }
        // Reached after every handled path, including failures, and it completes the coroutine.
        return Unit.INSTANCE;
    }
}
