/*
 * A ReviewManager that completes its tasks at once and shows no review UI. requestReviewFlow
 * builds a ReviewInfo and remembers it, and launchReviewFlow succeeds only when given that same
 * instance. The calls must come in that order, and each new request replaces the stored info.
 */
package review;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.play.core.review.ReviewException;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public class FakeReviewManager implements ReviewManager {

  public final Context context;
  public ReviewInfo reviewInfo;

  public FakeReviewManager(Context context) {
    this.context = context;
  }

  @Override
  @NonNull
  public Task<ReviewInfo> requestReviewFlow() {
    Intent intent = new Intent();
    // Wraps an empty Intent with request code 0 and FLAG_IMMUTABLE, only to have something to pass
    // to ReviewInfo.zzc.
    PendingIntent pendingIntent =
        PendingIntent.getBroadcast(
            this.context,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE);
    ReviewInfo reviewInfo = ReviewInfo.zzc(pendingIntent, false);
    this.reviewInfo = reviewInfo;
    return Tasks.forResult(reviewInfo);
  }

  @Override
  @NonNull
  public Task<Void> launchReviewFlow(@NonNull Activity activity, @NonNull ReviewInfo reviewInfo) {
    // Compares by identity, not equals. A ReviewInfo from an earlier request, or a launch before
    // any request, fails with ReviewException(-2).
    if (reviewInfo != this.reviewInfo) {
      ReviewException exception =
          new ReviewException(-2);
      return Tasks.forException(exception);
    }
    // Succeeds without showing anything.
    return Tasks.forResult(null);
  }
}
