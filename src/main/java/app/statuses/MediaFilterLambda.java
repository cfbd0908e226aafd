/*
 * Filters a list of media items by their type string and posts the matches to one of four LiveData
 * fields on a StatusViewModel, chosen by the variant fixed at construction. Each call builds a
 * fresh list, so this lambda never touches an earlier posted list again.
 */
package app.statuses;

import kotlin.jvm.functions.Function1;

import models.MediaItem;

import java.util.ArrayList;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class MediaFilterLambda extends Lambda implements Function1 {

    /**
     * Variants 0 and 2 keep "image", 1 and any other value keep "video". Variants 0 and 1 fill the
     * business lists, 2 and the rest fill the WhatsApp lists.
     */
    public final int variant;
    public final StatusViewModel viewModel;

    public MediaFilterLambda(StatusViewModel ownViewModel, int variant) {
        super(1);
        this.variant = variant;
        this.viewModel = ownViewModel;
    }

    @Override
    public final Object invoke(Object list) {
        // The argument must be an ArrayList or null. Anything else throws ClassCastException here,
        // and null then throws at checkNotNull below.
        Iterable iterable = (ArrayList) list;
        switch (this.variant) {
            case 0:
                ArrayList images = new ArrayList();
                Intrinsics.checkNotNull(iterable);
                for (MediaItem mi : (Iterable<MediaItem>) iterable) {
                    // areEqual tolerates a null type, which simply never matches. Input order is
                    // kept, so [image, video, image] gives a two-item list of images.
                    if (Intrinsics.areEqual(mi.type, "image")) images.add(mi);
                }

                // postValue may be called off the main thread. Observers get the list later on the
                // main thread, and only the last of several quick posts is delivered.
                this.viewModel.businessImages.postValue(images);
                return Unit.INSTANCE;
            case 1:
                ArrayList videos = new ArrayList();
                Intrinsics.checkNotNull(iterable);
                for (MediaItem mi : (Iterable<MediaItem>) iterable) {
                    if (Intrinsics.areEqual(mi.type, "video")) videos.add(mi);
                }

                this.viewModel.businessVideos.postValue(videos);
                return Unit.INSTANCE;
            case 2:
                ArrayList otherImages = new ArrayList();
                Intrinsics.checkNotNull(iterable);
                for (MediaItem mi : (Iterable<MediaItem>) iterable) {
                    if (Intrinsics.areEqual(mi.type, "image")) otherImages.add(mi);
                }

                this.viewModel.images.postValue(otherImages);
                return Unit.INSTANCE;
            default:
                ArrayList otherVideos = new ArrayList();
                Intrinsics.checkNotNull(iterable);

                for (MediaItem mi : (Iterable<MediaItem>) iterable) {
                    if (Intrinsics.areEqual(mi.type, "video")) otherVideos.add(mi);
                }

                this.viewModel.videos.postValue(otherVideos);
                return Unit.INSTANCE;
        }
    }
}
