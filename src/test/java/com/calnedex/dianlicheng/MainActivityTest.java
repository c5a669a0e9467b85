/*
 * Robolectric tests that launch MainActivity with StubServer running and check the home screen's
 * topic list, video list, picture list and links, then follow the intents it sends into the other
 * screens. Before each test the server starts and a fresh activity launches. waitFor polls the
 * main looper because responses arrive asynchronously. The helpers read row text, tap rows, report
 * the player's current URL, replay a started intent as the new screen and drive the picture list's
 * pull and scroll gestures.
 */
package com.calnedex.dianlicheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.calnedex.dianlicheng.fragment.bean.ProjectListDao;
import com.calnedex.dianlicheng.fragment.ui.MeiTuActivity;
import com.calnedex.dianlicheng.fragment.ui.ProTvListActivity;
import com.calnedex.dianlicheng.fragment.ui.ProjectActivity;
import com.calnedex.dianlicheng.fragment.ui.RadioActivity;
import com.calnedex.dianlicheng.fragment.ui.WebviewActivity;
import com.calnedex.dianlicheng.view.PullRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import server.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app as MainActivity starts it, against the stand-in server; the screens it opens get the intents it sends. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private RecyclerView videos;
    private PullRefreshListView list;
    /**
     * Counts of listener calls, used only by the last test, which installs counting listeners.
     */
    private int refreshes;
    private int loads;

    @Before
    public void start() throws Exception {
        StubServer.start();
        launch();
    }

    /**
     * Also used to relaunch after the config or the server state changes; it rebinds the activity
     * and both lists.
     */
    private void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        videos = activity.findViewById(R.id.tv_recyclerView);
        list = activity.findViewById(R.id.list_view);
    }

    /**
     * The home screen counts as loaded once the second video row is bound and the picture list
     * holds 4 rows, which are the header, two pictures and the footer.
     */
    private void loaded() throws Exception {
        waitFor(() -> rowText(videos, 1) != null && list.getCount() == 4);
    }

    /**
     * Polls up to 300 times, sleeping 10ms and advancing the main looper by 20ms each round, then
     * asserts the condition so a timeout fails the test.
     */
    private static void waitFor(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(done.call());
    }

    /**
     * Returns null when no holder is bound at that position, which tests use to wait for a row or
     * to check that a list is empty.
     */
    private static String rowText(RecyclerView rows, int position) {
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView).getText().toString();
    }

    private static void tapRow(RecyclerView rows, int position) {
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static Object playing(Activity screen) {
        // The URL the player was last set up with, read from its data source.
        return ((JzvdStd) screen.findViewById(R.id.video_play)).jzDataSource.getCurrentUrl();
    }

    /**
     * Asserts that the next intent started from the screen targets the expected class, then builds
     * that activity from the same intent so its extras arrive.
     */
    private static <T extends Activity> T opened(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private <T extends Activity> T tap(int id, Class<T> screen) {
        activity.findViewById(id).performClick();
        return opened(activity, screen);
    }

    private String row(int position) {
        View view = list.getAdapter().getView(position, null, list);
        // Header and footer rows are bare TextViews, while picture rows hold txt_title.
        return ((TextView) (view instanceof TextView ? view : view.findViewById(R.id.txt_title))).getText().toString();
    }

    /**
     * Selects the row and forces a 480x800 layout, so the first and last visible positions reflect
     * that selection without a real window.
     */
    private void show(int position) {
        list.setSelection(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    private void pull(float distance) {
        show(0);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            // Down at y 10, then move and up at 10 plus distance, so the drag covers exactly
            // distance pixels.
            list.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 50, action == MotionEvent.ACTION_DOWN ? 10 : 10 + distance, 0));
        }
    }

    private void scrollToEnd() {
        show(list.getCount() - 1);
        // Calls the scroll callback directly, as a fling coming to rest would.
        list.onScrollStateChanged(list, PullRefreshListView.SCROLL_STATE_IDLE);
    }

    @Test
    public void startsWithTopicsTheFirstTopicsVideosAndPageOneOfPictures() throws Exception {
        loaded();
        assertEquals("文化专题", rowText(activity.findViewById(R.id.recyclerView), 2));
        assertEquals("新闻二", rowText(videos, 1));
        // The first topic's first video is set up in the player without any tap.
        assertEquals("http://localhost/v/n1.mp4", playing(activity));
        // The last dialog shown is hidden by the time loading ends.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Child 2 is the second picture, because child 0 is the header.
        assertEquals("夏夜", ((TextView) list.getChildAt(2).findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void topicTapLoadsItsVideosAndVideoTapSetsOneUp() throws Exception {
        loaded();
        // Tapping topic 1 replaces the video list with that topic's videos and sets up its first
        // video; tapping topic 2 then leaves the list empty.
        tapRow(activity.findViewById(R.id.recyclerView), 1);
        waitFor(() -> "科普一".equals(rowText(videos, 0)));
        assertEquals("http://localhost/v/k1.mp4", playing(activity));
        tapRow(videos, 1);
        assertEquals("http://localhost/v/k2.mp4", playing(activity));
        tapRow(activity.findViewById(R.id.recyclerView), 2);
        waitFor(() -> rowText(videos, 0) == null);
    }

    @Test
    public void newspaperOpensTheConfiguredLinkOrWarns() throws Exception {
        loaded();
        WebviewActivity web = tap(R.id.iv_newspaper, WebviewActivity.class);
        assertEquals("数字报", web.getTitle());
        assertEquals("http://localhost/newspaper", shadowOf((WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
        // Removes the 数字报 module from the shared config, so the relaunched screen finds no link.
        HandApplication.getInstance().appConfigBean.getModules().removeIf(module -> module.getTitle().equals("数字报"));
        launch();
        loaded();
        activity.findViewById(R.id.iv_newspaper).performClick();
        // With no configured link, no screen opens and a toast warns instead.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("数字报暂未配置", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void topicImageOpensItsTopicsVideosOnceTopicsLoad() throws Exception {
        // With the server down the topics never load, so the topic image opens nothing until
        // start() relaunches with the server running.
        StubServer.stop();
        launch();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.iv_pro_left).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        start();
        loaded();
        ProTvListActivity topic = tap(R.id.iv_pro_left, ProTvListActivity.class);
        RecyclerView topicVideos = topic.findViewById(R.id.recyclerView);
        waitFor(() -> rowText(topicVideos, 1) != null);
        assertEquals("城市新闻", topic.getTitle());
        tapRow(topicVideos, 0);
        assertEquals("http://localhost/v/n1.mp4", playing(topic));
    }

    @Test
    public void moreListsAllTopicsAndATapOpensOne() throws Exception {
        loaded();
        ProjectActivity all = tap(R.id.txt_acmore, ProjectActivity.class);
        // ProjectActivity's RecyclerView is the only child of its content view.
        RecyclerView topics = (RecyclerView) ((ViewGroup) all.findViewById(android.R.id.content)).getChildAt(0);
        waitFor(() -> rowText(topics, 2) != null);
        tapRow(topics, 1);
        assertEquals("电力科普", opened(all, ProTvListActivity.class).getTitle());
    }

    @Test
    public void radioListsTheConfiguredChannelsAndATapSetsOneUp() throws Exception {
        loaded();
        RadioActivity radio = tap(R.id.iv_meduim, RadioActivity.class);
        ListView channels = radio.findViewById(R.id.list_view);
        assertEquals("音乐频道", channels.getItemAtPosition(1));
        // Clicks position 1; RadioActivity maps it to the channel at the same index.
        channels.performItemClick(null, 1, 1);
        assertEquals("http://localhost/radio/music.m3u8", playing(radio));
    }

    @Test
    public void leavingTheScreenStopsThePlayer() throws Exception {
        // Destroys the first activity and waits for its video response to land, then relaunches,
        // so the player under test belongs to a fresh screen.
        controller.pause().stop().destroy();
        waitFor(() -> videos.getAdapter().getItemCount() == 2);
        launch();
        loaded();
        ((JzvdStd) activity.findViewById(R.id.video_play)).startVideo();
        controller.pause();
        // releaseAllVideos in onPause clears the current player.
        assertNull(Jzvd.CURRENT_JZVD);
    }

    @Test
    public void loadMoreAppendsPageTwoAndRefreshBringsBackPageOne() throws Exception {
        loaded();
        // Reaching the end loads page two, so 5 rows means 3 pictures plus header and footer; a
        // long pull then reloads page one alone.
        scrollToEnd();
        waitFor(() -> list.getCount() == 5);
        assertEquals("秋色", row(3));
        pull(800);
        waitFor(() -> list.getCount() == 4);
        assertEquals("春日", row(1));
    }

    @Test
    public void pictureTapShowsItsAuthorAndNonNullPictures() throws Exception {
        loaded();
        list.performItemClick(null, 2, 2);
        MeiTuActivity pictures = opened(activity, MeiTuActivity.class);
        ViewGroup shown = (ViewGroup) ((ViewGroup) ((ViewGroup) pictures.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        assertEquals("李四", ((TextView) shown.getChildAt(0)).getText().toString());
        // Only the non-null picture URLs reach the img extra, in order, and the shown layout holds
        // the author plus one image per URL, 4 children in all.
        assertEquals(Arrays.asList("pic/b0.png", "pic/b2.png", "pic/b3.png"), pictures.getIntent().getStringArrayListExtra("img"));
        assertEquals(4, shown.getChildCount());
    }

    @Test
    public void failedPictureRequestWarnsAndEndsBothIndicators() throws Exception {
        loaded();
        // Stopping the server after loading makes the next load-more request fail.
        StubServer.stop();
        scrollToEnd();
        // The footer shows the loading text until the failure resets both indicators.
        assertEquals("正在加载…", row(3));
        waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("获取数据失败"));
        assertEquals("上拉加载更多", row(3));
        assertEquals("下拉刷新", row(0));
        // With the server back, a new load-more succeeds, which shows that the failure cleared the
        // loadingMore flag.
        StubServer.start();
        scrollToEnd();
        waitFor(() -> list.getCount() == 5);
    }

    @Test
    public void pictureListRefreshesOnALongPullAndLoadsMoreOnceAtATime() throws Exception {
        loaded();
        // Counting listeners replace the screen's own, so only the view's gating of the calls is
        // measured.
        list.setOnRefreshListener(() -> refreshes++);
        list.setOnLoadMoreListener(() -> loads++);
        // The header at 0 and the footer at 3 are disabled rows.
        assertFalse(list.getAdapter().isEnabled(0) || list.getAdapter().isEnabled(3));
        // A 20px drag stays below the 80dp threshold, while 800px exceeds it.
        pull(20);
        assertEquals(0, refreshes);
        pull(800);
        assertEquals(1, refreshes);
        list.onRefreshComplete();
        scrollToEnd();
        // The second scrollToEnd is ignored because loadingMore is still true; only
        // onLoadMoreComplete allows another load.
        scrollToEnd();
        assertEquals(1, loads);
        list.onLoadMoreComplete();
        scrollToEnd();
        assertEquals(2, loads);
    }
}
