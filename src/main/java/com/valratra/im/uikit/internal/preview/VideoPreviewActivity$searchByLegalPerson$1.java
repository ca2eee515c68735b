package com.valratra.im.uikit.internal.preview;

import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;

import unnamed.CompanyRepository;
import unnamed.LaunchScope;
import unnamed.NonNullable;
import unnamed.Nullable2;
import unnamed.Outcome;
import unnamed.ResultChecks;
import unnamed.SuspendBlock;
import unnamed.SuspendContinuation;
import unnamed.SuspendMarkers;
import unnamed.UnitValue;

final class VideoPreviewActivity$searchByLegalPerson$1 extends SuspendBlock implements Function2<LaunchScope, SuspendContinuation<? super UnitValue>, Object> {
   public int label;
   public final VideoPreviewActivity this$0;
   public final String $legalPerson;

   @Override
   @Nullable2
   public final Object invoke(@NonNullable LaunchScope scope, @Nullable2 SuspendContinuation<? super UnitValue> continuation) {
      return ((VideoPreviewActivity$searchByLegalPerson$1) (Object) this.create(scope, continuation)).invokeSuspend(UnitValue.INSTANCE);
   }

   public VideoPreviewActivity$searchByLegalPerson$1(VideoPreviewActivity activity, String legalPerson, SuspendContinuation<? super VideoPreviewActivity$searchByLegalPerson$1> completion) {
      super(2, (SuspendContinuation) completion);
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
   @NonNullable
   public final SuspendContinuation<UnitValue> create(@Nullable2 Object value, @NonNullable SuspendContinuation<?> completion) {
      return (SuspendContinuation<UnitValue>) (SuspendContinuation) new VideoPreviewActivity$searchByLegalPerson$1(this.this$0, this.$legalPerson, (SuspendContinuation) completion);
   }

   // label 0 starts the search, label 1 resumes with its result.
   @Override
   @Nullable2
   public final Object invokeSuspend(@NonNullable Object $result) {
      Object suspended = SuspendMarkers.getSuspendedMarker();
      int state = this.label;
      done: {
         failed: {
            Object outcome;
            if (state != 0) {
               if (state != 1) {
                  throw new IllegalStateException(decodeString(new byte[]{}, new byte[]{}));
               }

               try {
                  ResultChecks.throwOnFailure($result);
                  outcome = ((Outcome) $result).unbox();
               } catch (Exception e) {
                  break failed;
               }
            } else {
               ResultChecks.throwOnFailure($result);

               try {
                  CompanyRepository repository = VideoPreviewActivity.access$getRepository$p(this.this$0);
                  String legalPerson = this.$legalPerson;
                  this.label = 1;
                  outcome = CompanyRepository.searchCompany$default(repository, legalPerson, null, null, this, 6, null);
                  if (outcome == suspended) {
                     return suspended;
                  }
               } catch (Exception e) {
                  break failed;
               }
            }

            try {
               VideoPreviewActivity activity = this.this$0;
               if (Outcome.isSuccess(outcome)) {
                  List list = (List) outcome;
                  if (!((Collection) list).isEmpty()) {
                     VideoPreviewActivity.access$showSearchResults(activity, list);
                  } else {
                     VideoPreviewActivity.access$showEmptyResults(activity);
                  }
               }

               VideoPreviewActivity target = this.this$0;
               Throwable err = Outcome.exceptionOrNull(outcome);
               if (err != null) {
                  String message = err.getMessage();
                  Toast.makeText(target, message == null ? decodeString(new byte[]{}, new byte[]{}) : message, 0).show();
                  VideoPreviewActivity.access$showEmptyResults(target);
               }

               break done;
            } catch (Exception e) {
            }
         }

         Toast.makeText(this.this$0, decodeString(new byte[]{}, new byte[]{}), 0).show();
         VideoPreviewActivity.access$showEmptyResults(this.this$0);
      }

      return UnitValue.INSTANCE;
   }
}
