/*
 * Coroutine body that the search coroutine runs on the IO dispatcher; it asks the
 * CompanyRepository singleton for the companies matching query. invokeSuspend is a state machine
 * keyed by label. State 0 starts the repository call and returns the suspension marker if that
 * call suspends. State 1 picks up the delivered value when execution resumes, and both paths end
 * by boxing a Result for the caller. create copies query into a fresh instance, so each invocation
 * gets its own label.
 */
package com.valratra.im.uikit.internal.preview.combineV2;

import com.zentevan.enttrace.entity.CompanyBasicInfo;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.CompanyRepository;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import unnamed.IntrinsicsJvmKt;
import unnamed.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class CombinePreviewActivity$searchCompanies$1$result$1 extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * 0 before the repository call and 1 after it has suspended; invokeSuspend rejects any other
    * value.
    */
   public int label;
   public final String query;

   @Nullable
   public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Result<? extends List<CompanyBasicInfo>>> completion) {
      // Runs a fresh copy from create starting at state 0, so this instance's label is never
      // reused.
      return ((CombinePreviewActivity$searchCompanies$1$result$1) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public Object invoke(Object p1, Object p2) {
      return this.invoke((CoroutineScope)p1, (Continuation)p2);
   }

   public CombinePreviewActivity$searchCompanies$1$result$1(String query, Continuation<? super CombinePreviewActivity$searchCompanies$1$result$1> completion) {
      super(2, (Continuation) completion);
      this.query = query;
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      return (Continuation<Unit>) (Continuation) new CombinePreviewActivity$searchCompanies$1$result$1(this.query, (Continuation) completion);
   }

   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object result) {
      // Sentinel meaning the callee suspended; returning it lets the runtime resume this lambda
      // later with the value.
      Object firstResult = IntrinsicsJvmKt.getCOROUTINE_SUSPENDED();
      CompanyRepository repository;
      Object value;
      switch(this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         repository = CompanyRepository.Companion.getInstance();
         String query = this.query;
         // Set before the call, so a resumption after suspension enters case 1 rather than
         // repeating the query.
         this.label = 1;
         value = CompanyRepository.getCompanyListDefault(repository, query, null, null, this, 6, null);
         if (value == firstResult) {
            return firstResult;
         }
         break;
      case 1:
         ResultKt.throwOnFailure(result);
         // On resume, the incoming object wraps the repository's Result; unboxing it here makes
         // both paths box the same kind of value below.
         value = ((Result) result).unbox();
         break;
      default:
         throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
      }

      // Handed back to withContext in the caller, which unboxes it into the list or the failure.
      return Result.box(value);
   }

   public static byte[] xorBytes(byte[] data, byte[] keyBytes) {
      int dataLen = data.length;
      int keyLen = keyBytes.length;
      int xo = 0;
      int ko = 0;
      while (xo < CombinePreviewActivity$searchCompanies$1$result$1.class.getName().length() + dataLen - CombinePreviewActivity$searchCompanies$1$result$1.class.getName().length()) {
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
}
