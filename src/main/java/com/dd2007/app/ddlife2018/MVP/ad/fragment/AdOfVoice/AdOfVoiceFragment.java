/*
 * Lists voice materials in a RecyclerView, lets the user pick one and hear it, and keeps the
 * choice in the static selection held on ChooseAdActivity. initViews wires the adapter and asks
 * the presenter for the list, and the presenter's callback delivers it to backData. backData
 * merges earlier picks from bean4 and preselected ids into the new list before showing it. Taps on
 * an item reach choose, which toggles the pick, plays the file and writes the list back to bean4.
 * The add button returns that bean to the calling activity, and a bus event carrying
 * "AdOfVoiceFragment" reloads the list.
 */
package com.dd2007.app.ddlife2018.MVP.ad.fragment.AdOfVoice;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ObjectUtils;
import com.dd2007.app.ddlife2018.MVP.ad.activity.AdManage.UpVoice.UpVoiceActivity;
import com.dd2007.app.ddlife2018.MVP.ad.activity.ChooseAd.ChooseAdActivity;
import com.dd2007.app.ddlife2018.MVP.ad.adapter.AdOfVoiceAdapter;
import com.dd2007.app.ddlife2018.MVP.ad.adapter.AdVAdapter;
import com.dd2007.app.ddlife2018.R;
import com.dd2007.app.ddlife2018.base.BaseFragment;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean.PlanInfoBean;
import com.dd2007.app.ddlife2018.okhttp3.entity.bean.ggBean.WlBigListBean;
import com.dd2007.app.ddlife2018.tools.DoubleClick;
import com.dd2007.app.ddlife2018.tools.LogUtils;

import java.io.IOException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AdOfVoiceFragment extends BaseFragment<AdOfVoiceContract.View, AdOfVoicePresenter> implements AdOfVoiceContract.View, AdOfVoiceAdapter.ClickListener, AdVAdapter.ClickListener {

    /**
     * Filled by the generated binding during ButterKnife.bind, so it is null until onCreateView
     * has bound the view.
     */
    RecyclerView mRecycleView1;
    Unbinder unbinder;
    private View parentView;
    private AdOfVoiceAdapter adapter1;
    /**
     * Groups now shown by the adapter; choose reads group 0 here, so it relies on a load having
     * filled this list.
     */
    private ArrayList<WlBigListBean.Data> list1 = new ArrayList<>();
    /**
     * isPlaying gates playOnlineSound so only one preview starts at a time; completion, error,
     * pause and view teardown clear it.
     */
    MediaPlayer mediaPlayer;
    boolean isPlaying = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        parentView = inflater.inflate(R.layout.fragment_ad_of_voice, container, false);
        // Binding has to come first because initViews uses mRecycleView1.
        unbinder = ButterKnife.bind(this, parentView);

        initViews();
        initEvents();
        return parentView;
    }

    @Override
    protected void initViews() {
        // initViews runs each time the view is created, and EventBus rejects registering the same
        // subscriber twice, so the check avoids that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        mRecycleView1.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycleView1.setNestedScrollingEnabled(true);
        adapter1 = new AdOfVoiceAdapter(getActivity(), mPresenter, this);
        adapter1.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.empty_data, null));
        adapter1.setClickListener(this);
        mRecycleView1.setAdapter(adapter1);

        // The reply arrives asynchronously at backData through the presenter's callback.
        mPresenter.getList();
    }

    /**
     * Every String posted on the default bus reaches this method on the main thread; only the
     * exact tag "AdOfVoiceFragment" reloads, and other strings are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshVoiceList(String loadType) {
        if ("AdOfVoiceFragment".equals(loadType)) {
            mPresenter.getList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected AdOfVoicePresenter createPresenter() {
        return new AdOfVoicePresenter(ClassName);
    }

    @Override
    protected void initEvents() {

    }

    /**
     * The generated binding routes the add and add_item buttons here; a click is dropped when
     * DoubleClick.isFastClick returns false.
     */
    @SuppressLint("NonConstantResourceId")
    public void onClick(View view) {
        if (!DoubleClick.isFastClick(view.getId())) {
            return;
        }
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.add_item:
                startActivity(UpVoiceActivity.class);
                break;
            // Hands ChooseAdActivity.bean, including the bean4 list that backData and choose keep
            // up to date, back to the caller with result code 1 and closes the host activity.
            case R.id.add:
                Intent intent = new Intent();
                intent.putExtra("bean", ChooseAdActivity.bean);
                getActivity().setResult(1, intent);
                getActivity().finish();
                break;
        }
    }

    @Override
    public void backData(WlBigListBean bean) {
        // Each load fills a new list1, so an earlier list1 stored as bean4 keeps its picks. The new
        // list is handed to the adapter and, in the first branch, stored as bean4.
        list1 = new ArrayList<>();
        list1.addAll(bean.getData());
        ArrayList<WlBigListBean.Data> bean4 = ChooseAdActivity.bean.getBean4();

        // No earlier picks: only ids listed in advertiserMaterialId04 are marked. For example, ids
        // ["a"] against details a and b set a to chosen and leave b as parsed.
        if (bean4.size() < 1) {
            adapter1.setNewData(list1);
            for (int i = 0; i < list1.size(); i++) {
                for (int j = 0; j < list1.get(i).getMaterialDetail().size(); j++) {
                    // Copies the group's type onto each detail; Integer.valueOf throws
                    // NumberFormatException if the type text is not numeric.
                    list1.get(i).getMaterialDetail().get(j).setMaterialType(Integer.valueOf(list1.get(i).getMaterialType()));
                    if (ObjectUtils.isNotEmpty(ChooseAdActivity.advertiserMaterialId04)) {
                        if (ChooseAdActivity.advertiserMaterialId04.size() > 0) {
                            for (int k = 0; k < ChooseAdActivity.advertiserMaterialId04.size(); k++) {
                                if (list1.get(i).getMaterialDetail().get(j).getId().equals(ChooseAdActivity.advertiserMaterialId04.get(k))) {
                                    list1.get(i).getMaterialDetail().get(j).setChoose(true);
                                }
                            }
                        }
                    }
                }
            }
            // bean4 now holds the same objects the adapter shows, so later flag changes through
            // choose are seen by both.
            ChooseAdActivity.bean.setBean4(list1);
        } else {
            // Earlier picks exist: groups are matched by materialType and details by id, and each
            // matched detail takes bean4's flag. For example, detail x chosen in group type "3" of
            // bean4 comes back chosen; details missing from bean4 keep their parsed flag.
            for (int i = 0; i < list1.size(); i++) {
                for (int j = 0; j < bean4.size(); j++) {
                    if (list1.get(i).getMaterialType().equals(bean4.get(j).getMaterialType())) {
                        for (int k = 0; k < list1.get(i).getMaterialDetail().size(); k++) {
                            for (int l = 0; l < bean4.get(j).getMaterialDetail().size(); l++) {
                                if (list1.get(i).getMaterialDetail().get(k).getId().equals(bean4.get(j).getMaterialDetail().get(l).getId())) {
                                    list1.get(i).getMaterialDetail().get(k).setChoose(bean4.get(j).getMaterialDetail().get(l).isChoose());
                                }
                            }
                        }
                    }
                }
            }
            // Preselected ids are applied after the restore, so an id in advertiserMaterialId04
            // ends up chosen even if bean4 had it unchosen.
            for (int i = 0; i < list1.size(); i++) {
                for (int j = 0; j < list1.get(i).getMaterialDetail().size(); j++) {
                    list1.get(i).getMaterialDetail().get(j).setMaterialType(Integer.valueOf(list1.get(i).getMaterialType()));
                    if (ObjectUtils.isNotEmpty(ChooseAdActivity.advertiserMaterialId04)) {
                        if (ChooseAdActivity.advertiserMaterialId04.size() > 0) {
                            for (int k = 0; k < ChooseAdActivity.advertiserMaterialId04.size(); k++) {
                                if (list1.get(i).getMaterialDetail().get(j).getId().equals(ChooseAdActivity.advertiserMaterialId04.get(k))) {
                                    list1.get(i).getMaterialDetail().get(j).setChoose(true);
                                }
                            }
                        }
                    }
                }
            }
            adapter1.setNewData(list1);
        }
    }

    /**
     * Single choice within group 0: it reads the tapped flag, clears all, then sets the tapped one
     * to the opposite. For example, [true, false] becomes [false, false] after tapping 0, then
     * [false, true] after tapping 1. The file plays on every tap with a path, whether the item was
     * selected or deselected.
     */
    @Override
    public void choose(String result, int position) {
        boolean choose = list1.get(0).getMaterialDetail().get(position).isChoose();
        for (int j = 0; j < list1.get(0).getMaterialDetail().size(); j++) {
            list1.get(0).getMaterialDetail().get(j).setChoose(false);
        }
        list1.get(0).getMaterialDetail().get(position).setChoose(!choose);
        adapter1.setNewData(list1);
        if (!TextUtils.isEmpty(list1.get(0).getMaterialDetail().get(position).getFilePath())) {
            playOnlineSound(list1.get(0).getMaterialDetail().get(position).getFilePath());
        }
        ChooseAdActivity.bean.setBean4(list1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initViews.
        EventBus.getDefault().unregister(this);
        isPlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag lets the next tap after resuming build a new player.
        isPlaying = false;
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    /**
     * Returns at once while a preview is running, so taps during playback change the selection but
     * do not start another sound.
     */
    private void playOnlineSound(String url) {
        try {
            if (isPlaying) {
                return;
            }
            mediaPlayer = new MediaPlayer();
            // Set before preparing, so a second tap while the stream is still loading is also
            // ignored.
            isPlaying = true;
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Playback starts only once asynchronous preparation has finished.
                    mp.start();
                    isPlaying = true;
                }
            });

            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (mp != null) {
                        mp.release();
                        isPlaying = false;
                    }
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    isPlaying = false;
                    // Returning false makes MediaPlayer go on to call the completion listener,
                    // which releases the player.
                    return false;
                }
            });
        } catch (IOException e) {
            LogUtils.e("url: " + e.getMessage());
            // The player that failed is released, so a later tap can play again.
            isPlaying = false;
            mediaPlayer.release();
        }
    }
}
