/*
 * Feeds a RecyclerView from a mixed list, mapping each entry's class to a view type. That type
 * picks both the layout created and the way the row is bound. Both constructors start an
 * interstitial load and an in-app review request right away; InterstitialCallback and
 * ReviewCompleteListener receive this adapter. ClickHandler later reads the ad, review token,
 * counters and reviewHelper from its public fields. Image taps share imageUrls, viewer,
 * viewerController and position with ViewerBridge, which keeps the full-screen viewer in step with
 * the list.
 */
package app.wallpaper.ui;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.gms.common.api.Status;

import adsdk.AdLoadRequest;
import adsdk.BannerView;
import adsdk.RequestBuilder;
import apierrors.StatusException;
import common.ObjectPair;
import interstitial.InterstitialAd;
import interstitial.InterstitialLoader;
import playcore.PlayLogger;
import playcore.ServiceConnector;
import playcore.ServiceRequestTask;
import review.ReviewClient;
import review.ReviewRequestCallback;
import review.ReviewToken;
import reviewerrors.ReviewErrorCodes;
import tasks.PendingTask;
import tasks.TaskSource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import vr.development.dog.puppy.wallpaper.HelperActivity;
import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerBuilder;
import vr.development.dog.puppy.wallpaper.ImageViewer.ViewerOverlay;
import vr.development.dog.puppy.wallpaper.R;

/**
 * items can mix ImageItem (type 1), BannerView (2), ErrorItem (4) and anything else (0, a loading
 * row). getItemViewType never returns 3, although onCreateViewHolder can build a credit row for it.
 */
public final class ImageListAdapter extends RecyclerView.Adapter {
    /**
     * Built from the ReviewClient in requestReview. ClickHandler casts its second element to a
     * Handler for the review result receiver.
     */
    public ObjectPair reviewHelper;
    /**
     * Counts image taps since the last interstitial shown from the list; ClickHandler resets it to
     * 0 after showing.
     */
    public int clickCount;
    public InterstitialAd interstitialAd;
    /**
     * Written by ViewerBridge.onPageSelected. It is a page index into imageUrls, not a position in
     * items.
     */
    public int position;
    /**
     * True only through the HelperActivity constructor; each page change hands it to the viewer
     * overlay.
     */
    public final boolean isFromFavorites;
    public final List items;
    public ViewerBuilder viewer;
    public ViewerOverlay viewerController;
    public final Context context;
    public final RecyclerView recyclerView;
    /**
     * Rebuilt on every image tap with the URLs of ImageItem entries; viewer pages index into this
     * list.
     */
    public final ArrayList imageUrls = new ArrayList<>();
    public final int interstitialInterval = 10;
    public int reviewCount = 0;
    public final int reviewInterval = 7;
    /**
     * This class never assigns it, and while it is null taps never start the review flow.
     */
    public ReviewToken reviewManager;

    public ImageListAdapter(ArrayList items, Context context, RecyclerView recyclerView) {
        this.isFromFavorites = false;
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;
        loadInterstitial();
        requestReview();
    }

    /**
     * Overload resolution picks this constructor when the argument's static type is
     * HelperActivity, which marks the adapter as opened from favourites.
     */
    public ImageListAdapter(ArrayList items, HelperActivity context, RecyclerView recyclerView) {
        this.items = items;
        this.context = context;
        this.recyclerView = recyclerView;
        this.isFromFavorites = true;
        loadInterstitial();
        requestReview();
    }

    /**
     * Scans items linearly for the first ImageItem whose URL equals str, returning -1 when none
     * matches. For [loading, img a, img b] and "b" it returns 2, while b sits at index 1 in
     * imageUrls.
     */
    public static int indexOfUrl(ImageListAdapter imageListAdapter, String str) {
        List list = imageListAdapter.items;
        for (int index = 0; index < list.size(); index++) {
            if ((list.get(index) instanceof ImageItem) && ((ImageItem) list.get(index)).url.equals(str)) {
                return index;
            }
        }
        return -1;
    }

    /**
     * Uses a fresh RequestBuilder and the interstitial_id resource as ad unit;
     * InterstitialCallback receives the load result.
     */
    public final void loadInterstitial() {
        RequestBuilder requestBuilder = new RequestBuilder(0);
        InterstitialLoader.load(this.context, this.context.getString(R.string.interstitial_id), new AdLoadRequest(requestBuilder), new InterstitialCallback(this));
    }

    public final void requestReview() {
        Context context = this.context;
        Context applicationContext = context.getApplicationContext();
        // The given context is used only when getApplicationContext returns null.
        Context reviewContext = applicationContext != null ? applicationContext : context;
        ReviewClient reviewClient = new ReviewClient(reviewContext);
        this.reviewHelper = new ObjectPair(reviewClient);
        PlayLogger logger = ReviewClient.LOGGER;
        logger.log("requestInAppReview (%s)", reviewClient.packageName);
        ServiceConnector connector = reviewClient.connector;
        PendingTask reviewTask;
        // A null connector produces an already-failed task holding a Status with code -1.
        // Otherwise the request is posted to the connector's handler and the pending task is used.
        // ReviewCompleteListener mode 0 sees both outcomes the same way.
        if (connector == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                Log.e("PlayCore",
                        PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", new Object[0]));
            }
            HashMap messages = ReviewErrorCodes.messages;
            // When the error table has no -1 entry the message ends in an empty description.
            String message = String.format(Locale.getDefault(), "Review Error(%d): %s", -1,
                    !messages.containsKey(-1) ? ""
                    : messages.get(-1)
                    + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                    + ReviewErrorCodes.anchors.get(-1) + ")");
            Status status = new Status(-1, message);
            StatusException exception = new StatusException(status);
            reviewTask = new PendingTask();
            reviewTask.setException(exception);
        } else {
            TaskSource taskSource = new TaskSource();
            ReviewRequestCallback callback = new ReviewRequestCallback(reviewClient, taskSource, taskSource);
            ServiceRequestTask request = new ServiceRequestTask(connector, taskSource, taskSource, callback);
            connector.handler().post(request);
            reviewTask = taskSource.task;
        }
        reviewTask.addListener(new ReviewCompleteListener(this, 0));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Every row reports -1, RecyclerView's NO_ID, so rows have no stable ids.
     */
    @Override
    public final long getItemId(int index) {
        return -1L;
    }

    @Override
    public final int getItemViewType(int index) {
        Object obj = this.items.get(index);
        if (obj instanceof ImageItem) {
            return 1;
        }
        if (obj instanceof BannerView) {
            return 2;
        }
        // Any class other than the three listed, including null, maps to 0 and is shown as a
        // loading row.
        return obj instanceof ErrorItem ? 4 : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // The holder's own view type is used, which matches the type onCreateViewHolder built it
        // for.
        int viewType = holder.getItemViewType();
        List list = this.items;
        if (viewType == 1) {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            SimpleDraweeView simpleDraweeView = imageViewHolder.image;
            ImageItem imageItem = (ImageItem) list.get(index);
            String str = imageItem.url;
            // colorRes is a color resource id, resolved against the adapter's context on every
            // bind.
            imageViewHolder.card.setCardBackgroundColor(this.context.getResources().getColor(imageItem.colorRes));
            simpleDraweeView.setImageURI(Uri.parse(str));
            // A new handler per bind captures this row's URL, so a recycled holder never opens a
            // stale image.
            simpleDraweeView.setOnClickListener(new ClickHandler(0, this, str));
            return;
        }
        if (viewType != 2) {
            if (viewType != 4) {
                return;
            }
            ErrorViewHolder errorViewHolder = (ErrorViewHolder) holder;
            TextView textView = errorViewHolder.hintView;
            ErrorItem errorItem = (ErrorItem) list.get(index);
            errorViewHolder.imageView.setImageResource(errorItem.imageRes);
            // Title and hint are parsed as HTML, so ErrorItem text may carry markup.
            errorViewHolder.titleView.setText(Html.fromHtml(errorItem.title, Html.FROM_HTML_MODE_COMPACT));
            textView.setText(Html.fromHtml(errorItem.hint, Html.FROM_HTML_MODE_COMPACT));
            textView.setGravity(errorItem.gravity);
            return;
        }
        AdViewHolder adViewHolder = (AdViewHolder) holder;
        BannerView bannerView = (BannerView) list.get(index);
        // A view can have only one parent. The container is emptied and the banner detached from
        // any earlier container before it is added, which lets one banner move between recycled
        // holders.
        ViewGroup container = (ViewGroup) adViewHolder.itemView;
        if (container.getChildCount() > 0) {
            container.removeAllViews();
        }
        if (bannerView.getParent() != null) {
            ((ViewGroup) bannerView.getParent()).removeView(bannerView);
        }
        container.addView(bannerView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == 1) {
            return new ImageViewHolder(layoutInflater.inflate(R.layout.item_layout, viewGroup, false));
        }
        if (viewType == 2) {
            return new AdViewHolder(layoutInflater.inflate(R.layout.item_ad, viewGroup, false));
        }
        // Type 3 is built here but is never returned by getItemViewType.
        if (viewType == 3) {
            return new CreditViewHolder(this, layoutInflater.inflate(R.layout.credit_layout, viewGroup, false));
        }
        // Every unrecognised type, including 0, gets the loading layout.
        if (viewType != 4) {
            return new LoadingViewHolder(layoutInflater.inflate(R.layout.loading_layout, viewGroup, false));
        }
        return new ErrorViewHolder(layoutInflater.inflate(R.layout.error_item, viewGroup, false));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Focus is dropped so a reused row does not carry focus into its next binding.
        holder.itemView.clearFocus();
    }
}
