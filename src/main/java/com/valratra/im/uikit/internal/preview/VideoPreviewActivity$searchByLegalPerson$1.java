/*
 * Coroutine body started by VideoPreviewActivity.searchByLegalPerson. It asks the activity's
 * repository for the companies that match one legal-person name, then either fills the list or
 * shows the empty view. It suspends at most once, and the label field records whether it is
 * starting or resuming. Each failure path, whether a failed Result or a thrown exception, ends
 * with a short toast and the empty view, so the screen is never left half-updated.
 */
package com.valratra.im.uikit.internal.preview;

import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.CompanyRepository;
import kotlinx.coroutines.CoroutineScope;
import unnamed.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import unnamed.SuspendMarkers;
import kotlin.Unit;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VideoPreviewActivity$searchByLegalPerson$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
   /**
    * Resume state: 0 before the repository call, 1 after it suspends and is resumed.
    */
   public int label;
   public final VideoPreviewActivity this$0;
   public final String $legalPerson;

   @Override
   @Nullable
   public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> continuation) {
      // Builds a fresh instance through create and runs it from label 0 with Unit as the first
      // resume value.
      return ((VideoPreviewActivity$searchByLegalPerson$1) (Object) this.create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
   }

   public VideoPreviewActivity$searchByLegalPerson$1(VideoPreviewActivity activity, String legalPerson, Continuation<? super VideoPreviewActivity$searchByLegalPerson$1> completion) {
      super(2, (Continuation) completion);
      this.this$0 = activity;
      this.$legalPerson = legalPerson;
   }

   // XORs data in place with the repeating key.
   public static byte[] xorBytes(byte[] data, byte[] key) {
      int dataLen = data.length;
      int keyLen = key.length;
      int keyIndex = 0;

      for(int i = 0; i < dataLen + VideoPreviewActivity$searchByLegalPerson$1.class.getName().length() - VideoPreviewActivity$searchByLegalPerson$1.class.getName().length(); ++i) {
         if (keyIndex >= keyLen) {
            keyIndex = 0;
         }

         data[i] ^= key[keyIndex];
         ++keyIndex;
      }

      return data;
   }

   public static String decodeString(byte[] data, byte[] key) {
      byte[] bytes = xorBytes(data, key);
      return new String(bytes, StandardCharsets.UTF_8);
   }

   @Override
   @NotNull
   public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
      // The value argument is ignored; only the captured activity and name are carried into the
      // new instance.
      return (Continuation<Unit>) (Continuation) new VideoPreviewActivity$searchByLegalPerson$1(this.this$0, this.$legalPerson, (Continuation) completion);
   }

   // label 0 starts the search, label 1 resumes with its result.
   @Override
   @Nullable
   public final Object invokeSuspend(@NotNull Object $result) {
      // The sentinel is compared with the repository's return value to tell a suspension apart
      // from an immediate result.
      Object suspended = SuspendMarkers.getSuspendedMarker();
      int state = this.label;
      done: {
         failed: {
            Object outcome;
            if (state != 0) {
               if (state != 1) {
                  // Any label other than 0 or 1 means the body was resumed after it had already
                  // finished.
                  throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
               }

               try {
                  // If the resume value carries a failure, this rethrows it, and the catch below
                  // sends control to the generic toast path.
                  ResultKt.throwOnFailure($result);
                  outcome = ((Result) $result).unbox();
               } catch (Exception e) {
                  break failed;
               }
            } else {
               ResultKt.throwOnFailure($result);

               try {
                  CompanyRepository repository = VideoPreviewActivity.access$getRepository$p(this.this$0);
                  String legalPerson = this.$legalPerson;
                  // The label is set before the call, so that a resume after suspension takes the
                  // label-1 branch rather than calling the repository again.
                  this.label = 1;
                  // This object is passed as the continuation, so the repository can resume this
                  // body with its result.
                  outcome = CompanyRepository.getCompanyListDefault(repository, legalPerson, null, null, this, 6, null);
                  if (outcome == suspended) {
                     // Returning the sentinel hands control back to the launcher; the body
                     // continues later through the label-1 branch.
                     return suspended;
                  }
               } catch (Exception e) {
                  break failed;
               }
            }

            try {
               VideoPreviewActivity activity = this.this$0;
               // On success an empty list shows the empty view, while a list of, say, 3 companies
               // is passed to showSearchResults.
               if (Result.isSuccess(outcome)) {
                  List list = (List) outcome;
                  if (!list.isEmpty()) {
                     VideoPreviewActivity.access$showSearchResults(activity, list);
                  } else {
                     VideoPreviewActivity.access$showEmptyResults(activity);
                  }
               }

               VideoPreviewActivity target = this.this$0;
               // A failed Result is shown as its own message, or as fallback text when the message
               // is null, and the list is then cleared to the empty view.
               Throwable err = Result.exceptionOrNull(outcome);
               if (err != null) {
                  String message = err.getMessage();
                  Toast.makeText(target, message == null ? decodeString(new byte[]{}, new byte[]{}) : message, Toast.LENGTH_SHORT).show();
                  VideoPreviewActivity.access$showEmptyResults(target);
               }

               // Leaving by this label skips the generic toast, which is only for exceptions
               // thrown while running.
               break done;
            } catch (Exception e) {
            }
         }

         // Reached from any caught exception: a fixed short toast, then the empty view.
         Toast.makeText(this.this$0, decodeString(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
         VideoPreviewActivity.access$showEmptyResults(this.this$0);
      }

      return Unit.INSTANCE;
   }
}
