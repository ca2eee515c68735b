/*
 * Coroutine launched on the activity's main scope for a single search. It suspends in withContext
 * on the IO dispatcher for the repository query, then replaces the activity's companies with the
 * results and refreshes the adapter. A successful list shows the results state, with hasData true
 * only when the list is non-empty. A failed Result or any caught exception clears the list and
 * shows the results state with no data, which setState renders as the empty layout. A
 * CancellationException is rethrown instead of reaching the view updates.
 */
package com.valratra.im.uikit.internal.preview.combineV2;

import androidx.recyclerview.widget.RecyclerView;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

import unnamed.BuildersKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import unnamed.IntrinsicsJvmKt;
import unnamed.Preconditions;
import unnamed.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class CombinePreviewActivity$searchCompanies$1 extends SuspendLambda
      implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * 0 before the IO hop and 1 once withContext has suspended; anything else throws
    * IllegalStateException.
    */
   public int label;
   public final CombinePreviewActivity activity;
   public final String query;

   @Override
   @Nullable
   public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
      // create builds a copy holding the same activity and query, so every launch starts at label
      // 0.
      return ((CombinePreviewActivity$searchCompanies$1) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   public CombinePreviewActivity$searchCompanies$1(CombinePreviewActivity activity, String query, Continuation<? super CombinePreviewActivity$searchCompanies$1> completion) {
      super(2, (Continuation) completion);
      this.activity = activity;
      this.query = query;
   }

   /**
    * Cyclic in-place XOR; the key index wraps to 0 at the key length, and the output length always
    * equals the data length.
    */
   public static byte[] xorBytes(byte[] data, byte[] keyBytes) {
      int dataLen = data.length;
      int keyLen = keyBytes.length;
      int xo = 0;
      int ko = 0;
      while (xo < CombinePreviewActivity$searchCompanies$1.class.getName().length() + dataLen - CombinePreviewActivity$searchCompanies$1.class.getName().length()) {
         if (ko >= keyLen) {
            ko = 0;
         }
         data[xo] ^= keyBytes[ko];
         xo++;
         ko++;
      }

      return data;
   }

   public static String decodeString(byte[] data, byte[] keyBytes) {
      byte[] result = xorBytes(data, keyBytes);
      return new String(result, StandardCharsets.UTF_8);
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new CombinePreviewActivity$searchCompanies$1(this.activity, this.query, (Continuation) completion);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Sentinel that withContext returns when it suspended instead of finishing at once.
      Object firstResult = IntrinsicsJvmKt.getCOROUTINE_SUSPENDED();
      int label = this.label;
      // Labelled blocks route control: break done skips the error handling, while break failed
      // jumps to it with throwable set.
      done: {
         Throwable throwable;
         failed: {
            Object value;
            if (label != 0) {
               if (label != 1) {
                  throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
               }
               try {
                  // Resume path; a failure delivered by the IO block is rethrown here and lands in
                  // the shared error handling.
                  ResultKt.throwOnFailure(result);
                  value = result;
               } catch (Exception e) {
                  throwable = e;
                  break failed;
               }
            } else {
               ResultKt.throwOnFailure(result);
               try {
                  // 在 IO 调度器中查询企业
                  CoroutineDispatcher dispatcher = Dispatchers.getIO();
                  CombinePreviewActivity$searchCompanies$1$result$1 block = new CombinePreviewActivity$searchCompanies$1$result$1(this.query, null);
                  // Set before suspending so the resumption enters the label-1 branch.
                  this.label = 1;
                  // An exception thrown inside the block comes out of withContext and is caught
                  // just below.
                  value = BuildersKt.withContext(dispatcher, block, this);
                  if (value == firstResult) {
                     return firstResult;
                  }
               } catch (Exception e) {
                  throwable = e;
                  break failed;
               }
            }
            try {
               // value is the boxed Result from the IO block; outcome is either the company list
               // or a failure.
               Object outcome = ((Result) value).unbox();
               CombinePreviewActivity activity = this.activity;
               if (Result.isSuccess(outcome)) {
                  List list = (List) outcome;
                  // Clears and refills the existing list rather than reassigning it, since the
                  // field is final and the adapter was built on it.
                  CombinePreviewActivity.getCompanies(activity).clear();
                  CombinePreviewActivity.getCompanies(activity).addAll(list);
                  RecyclerView.Adapter adapter = CombinePreviewActivity.getAdapter(activity);
                  // adapter is null only if setupAdapter has not yet run; onCreate calls it before
                  // any search can start.
                  if (adapter == null) {
                     Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                     adapter = null;
                  }
                  adapter.notifyDataSetChanged();
                  // hasData comes from the list: 3 hits show the RecyclerView and hide the empty
                  // layout, while 0 hits show the empty layout.
                  CombinePreviewActivity.applyState(activity, CombinePreviewActivity.STATE_RESULTS, !list.isEmpty());
               }
               CombinePreviewActivity activity1 = this.activity;
               // Failure outcome: the stale rows are dropped and the results state is shown
               // without data, which means the empty layout.
               if (Result.exceptionOrNull(outcome) != null) {
                  CombinePreviewActivity.getCompanies(activity1).clear();
                  RecyclerView.Adapter adapter = CombinePreviewActivity.getAdapter(activity1);
                  if (adapter == null) {
                     Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
                     adapter = null;
                  }
                  adapter.notifyDataSetChanged();
                  CombinePreviewActivity.applyState(activity1, CombinePreviewActivity.STATE_RESULTS, false);
               }
               break done;
            } catch (Exception e) {
               throwable = e;
            }
         }
         // Rethrown so a cancelled scope ends the coroutine here instead of reaching the view
         // reset below.
         if (throwable instanceof CancellationException) {
            throw (CancellationException) throwable;
         }
         // Any other exception, from the IO call or the list update, ends in the same cleared,
         // empty-results state.
         throwable.printStackTrace();
         CombinePreviewActivity.getCompanies(this.activity).clear();
         RecyclerView.Adapter adapter = CombinePreviewActivity.getAdapter(this.activity);
         if (adapter == null) {
            Preconditions.throwUninitializedPropertyAccessException(decodeString(new byte[]{}, new byte[]{}));
            adapter = null;
         }
         adapter.notifyDataSetChanged();
         CombinePreviewActivity.applyState(this.activity, CombinePreviewActivity.STATE_RESULTS, false);
      }
      return Unit.INSTANCE;
   }
}
