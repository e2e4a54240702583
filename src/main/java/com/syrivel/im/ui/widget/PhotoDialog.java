/*
 * Full-screen DialogFragment that pages through the images of one chat session. onCreateView reads
 * the arguments, shows the first image in a placeholder view, then lists the session's messages on
 * an IO thread, builds imageUrls in message order and finds the index of the opened message; the
 * result goes to PhotoDialogSubscriber on the main thread. initPager builds the pager from
 * imageUrls and currentIndex and hides the placeholder and progress bar. onDestroyView cancels a
 * query still in flight.
 */
package com.syrivel.im.ui.widget;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.DialogFragment;

import com.syrivel.im.R;

import com.google.gson.Gson;
import com.syrivel.im.entity.MessageInfo;
import com.syrivel.im.ui.adapter.MyPagerAdapter;
import com.syrivel.im.util.ChatDatabase;
import com.syrivel.im.util.ImageLoader;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class PhotoDialog extends DialogFragment {

    public static final int START_INDEX = 0;
    private OnOffViewPager viewPager;
    TextView countText;
    private ImageView imageView;
    private ProgressBar progressBar;
    private MyPagerAdapter pagerAdapter;
    private String messageId;
    private long sessionId;
    private String firstImage;
    private Subscription subscription;
    /**
     * Position of the opened message in imageUrls; it stays -1 when no message uuid equals
     * messageId.
     */
    private int currentIndex = -1;
    /**
     * Filled on the IO thread; after a query that finishes without error, index i in imageUrls
     * belongs to index i in messages.
     */
    List<MessageInfo> messages = new ArrayList<>();
    List<String> imageUrls = new ArrayList<>();

    /**
     * The counter is one-based, so currentIndex 2 of 5 images reads 3/5, and currentIndex -1 would
     * read 0/5. setCurrentItem with false jumps straight to the page without scrolling.
     */
    static void initPager(PhotoDialog dialog) {

        dialog.pagerAdapter =new MyPagerAdapter(dialog.getActivity(), dialog.imageUrls);
        dialog.viewPager.setAdapter(dialog.pagerAdapter);
        dialog.pagerAdapter.setPageActionListener(new PhotoDialogCallback(dialog));
        dialog.countText.setText((dialog.currentIndex+1)+ "/"+dialog.imageUrls.size());
        dialog.viewPager.setCurrentItem(dialog.currentIndex, false);
        dialog.pagerAdapter.notifyDataSetChanged();
        dialog.progressBar.setVisibility(View.GONE);
        dialog.imageView.setVisibility(View.GONE);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here, after the dialog exists, so its window opens and closes with the photo
        // animation.
        getDialog().getWindow().getAttributes().windowAnimations = R.style.anim_photo_dialog;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new Dialog(getActivity(), R.style.photo_dialog);
    }

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Without arguments, sessionId stays 0, firstImage stays null and imageUrls is not seeded.
        if (bundle != null) {
            messageId = bundle.getString("messageId");
            sessionId = bundle.getLong("sessionId", 0);
            firstImage = bundle.getString("firstImage");
            // Seeding the list means it is not empty before the query; the query clears it and
            // rebuilds it.
            imageUrls.add(firstImage);
        }
        View view = inflater.inflate(R.layout.dialog_photo, null);
        viewPager = (OnOffViewPager) view.findViewById(com.syrivel.im.R.id.pager);
        countText = (TextView) view.findViewById(R.id.text);
        imageView = view.findViewById(com.belletor.im.R.id.container);
        progressBar = view.findViewById(com.syrivel.im.R.id.progressbar);
        // The placeholder is visible while the query runs, and initPager hides it.
        ImageLoader.load(getActivity(), firstImage,imageView);
        imageView.setOnTouchListener(ConsumeTouchListener.INSTANCE);

        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));
        /**
         * 查询数据库
         */

        subscription = Observable.create((Observable.OnSubscribe<Integer>) subscriber -> {
            subscriber.onStart();
            try {
                // Clearing first keeps the list aligned with messages, so a message's position
                // matches currentIndex.
                imageUrls.clear();
                messages = ChatDatabase.listMessages(sessionId);
                for (int i = 0; i < messages.size(); i++) {
                    // A message without a parsed image gets one from its JSON content.
                    if (messages.get(i).image == null) {
                        messages.get(i).image = new Gson().fromJson(messages.get(i).content, MessageInfo.ImageBean.class);
                    }
                    // Keeps only the part before the OSS processing query, so
                    // a.jpg?x-oss-process=image/resize,w_200 becomes a.jpg; a URL without the
                    // marker is unchanged.
                    messages.get(i).image.imageUrl = messages.get(i).image.imageUrl.split("\\?x-oss-process=image")[0];
                    imageUrls.add(messages.get(i).image.imageUrl);
                    if (TextUtils.equals(messages.get(i).uuid, messageId)) {
                        currentIndex = i;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                subscriber.onError(e);
            }
            subscriber.onNext(currentIndex);
            subscriber.onCompleted();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PhotoDialogSubscriber(this));
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Done in onStart, once the window is shown, so the dialog fills the screen
                // instead of taking the size its style gives it.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops a late query result from reaching the subscriber after the views are
        // gone.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
        super.onDestroyView();
    }

}
