/*
 * Shows the song list, current-track info, album art, seek bar and visualizer, and drives playback
 * by broadcasting commands. Each command has action "com.mzb.dada.services.DadaService", a "play"
 * verb and an "id" index into songs. Each resume rebuilds the list: scanned songs are filtered to
 * the titles saved in the "sport_music" and "add_music" preferences, handed to
 * DadaService.playlist and saved back. The listener classes in this package read and write the
 * static fields songs, currentIndex, isPlaying and editMode, so these fields hold the shared
 * state. Views are bound in onActivityCreated, so methods that touch them must run after it.
 */
package com.veldetor.dada.fragment;

import android.app.Fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.veldetor.dada.R;
import com.veldetor.dada.application.DadaApplication;
import com.veldetor.dada.model.MusicScanner;
import com.veldetor.dada.model.Song;
import com.veldetor.dada.services.DadaService;
import com.veldetor.dada.services.FftListener;
import com.veldetor.dada.util.AlbumArtLoader;
import com.veldetor.dada.view.DialogBuilder;
import com.veldetor.dada.view.Ialbum_ImageView;
import com.veldetor.dada.view.MusicVisualizerView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 音乐页面
 */
public class MusicFragment extends Fragment implements FftListener {
    /**
     * Static so the listeners can swap its image; each onActivityCreated reassigns it to that
     * fragment's button.
     */
    public static ImageButton playButton;
    /**
     * Set whenever this class or its listeners broadcast a play or pause command; it is a boxed
     * Boolean that starts false.
     */
    public static Boolean isPlaying = false;
    /**
     * True while rows show check boxes for deletion; a long press enters this mode and
     * exitEditMode leaves it.
     */
    public static boolean editMode = false;
    TextView artistView, titleView;
    SeekBar seekBar;
    /**
     * Index into songs of the current track, or -1 for none; onResume loads it from the "musicid"
     * preferences.
     */
    public static int currentIndex;
    private int playIndex;
    private Intent intent;
    /**
     * queryMusic fills these arrays index-aligned from the media store; they stay unset if the
     * query returns no cursor.
     */
    private String[] artists, titles;
    private int[] songIds;
    private Cursor cursor;
    private PlayerStatusReceiver progressReceiver;
    private ListView listView;
    private static ImageView editBar;
    private static TextView editButton;
    private LinearLayout listButton;
    /**
     * restorePlaylist clears this the first time it re-derives currentIndex from the shown title.
     */
    private Boolean firstLoad = true;
    private Ialbum_ImageView albumImage = null;
    private RelativeLayout lyricsLayout = null;
    private DadaApplication app = null;
    private DadaService service = null;
    private MusicVisualizerView visualizer = null;
    /**
     * showDeleteDialog refreshes this count for its message.
     */
    int selectedCount = 0;
    /**
     * Titles that make up the playlist; restorePlaylist rebuilds the list and drops every song not
     * named here.
     */
    ArrayList<String> playlistNames = new ArrayList<String>();
    /**
     * The order matters because queryMusic reads columns by index: 0 is the title, 2 the artist
     * and 3 the _ID.
     */
    String queryColumns[] = {MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST, MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DISPLAY_NAME,
            MediaStore.Audio.Media.DATA, MediaStore.Audio.Media.ALBUM_ID};
    /**
     * The filtered song list, shared with the adapter, the listeners and DadaService.playlist, and
     * replaced on every resume.
     */
    public static List<Song> songs;
    /**
     * These listener objects are built when fields are initialised, each holding this fragment;
     * onActivityCreated attaches them to views.
     */
    BaseAdapter adapter = new MusicAdapter(this);
    AdapterView.OnItemLongClickListener longClickListener = new MusicLongClickListener(this);

    SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);

    View.OnClickListener clickListener = new ControlClickListener(this);

    View.OnTouchListener touchListener = new PlayButtonTouchListener(this);

    private BroadcastReceiver deleteReceiver = new DeleteReceiver(this);

    // 点击item，切换选中状态
    final void toggleSelect(int position) {
        // The position equals the songs index, since the adapter maps rows one to one. The redraw
        // makes the row's check box follow the flag.
        songs.get(position).selected = !songs.get(position).selected;
        // 遍历 计算选中的item的数量
        int selectedCount = 0;
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).selected) {
                selectedCount++;
            }
        }
        adapter.notifyDataSetChanged();
    }

    // 设置item可以进行编辑
    final void enterEditMode() {
        // The redraw shows a check box on every row, then the add icon hides and the label
        // switches to remove.
        editMode = true;
        adapter.notifyDataSetChanged();
        editBar.setVisibility(View.GONE);
        editButton.setText(R.string.remove_sportmusic);
    }

    // 退出编辑模式
    final void exitEditMode() {
        editMode = false;
        // 所有的选中状态置为false
        for (int index = 0; index < songs.size(); index++) {
            // Clearing every flag means the next edit session starts with nothing selected.
            songs.get(index).selected = false;
        }
        adapter.notifyDataSetChanged();
        editBar.setVisibility(View.VISIBLE);
        editButton.setText(R.string.add_sportmusic);
    }

    // 得到音频文件里面的数据
    private void queryMusic() {
        // Rows come sorted by TITLE_KEY, and each array gets one entry per row in that order; a
        // 3-row cursor gives three arrays of length 3.
        cursor = this.getActivity().getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, queryColumns, null, null, MediaStore.Audio.Media.TITLE_KEY);
        // Without a media store there is no cursor, and the arrays stay unset.
        if (cursor == null) {
            return;
        }
        // The cursor moves to the first row, then moves once per row. On an empty cursor the loop
        // never runs and the arrays have length 0.
        cursor.moveToFirst();

        songIds = new int[cursor.getCount()];
        artists = new String[cursor.getCount()];
        titles = new String[cursor.getCount()];

        for (int index = 0; index < cursor.getCount(); index++) {
            songIds[index] = cursor.getInt(3);
            titles[index] = cursor.getString(0);
            artists[index] = cursor.getString(2);
            cursor.moveToNext();
        }
        cursor.close();
    }

    // 显示删除对话框
    final void showDeleteDialog() {
        // The count is rebuilt from the flags on every call, so the message shows the current
        // selection: with 2 checked rows it reads the prefix string, then 2, then the suffix
        // string.
        selectedCount = 0;
        for (int i = 0; i < songs.size(); i++) {
            if (songs.get(i).selected) {
                selectedCount++;
            }
        }
        DialogBuilder localDialogBuilder = new DialogBuilder(
                getActivity());
        // The remove button goes to PlaylistClickListener and cancel goes to EmptyClickListener,
        // and both are given this fragment.
        localDialogBuilder.create()
                .setTitle(getResources().getString(R.string.remove_songs))
                .setMessage(getResources().getString(R.string.remove_list_songs) + selectedCount
                        + getResources().getString(R.string.much_songs))
                .setPositiveButton(getResources().getString(R.string.remove),
                        new PlaylistClickListener(this))
                .setNegativeButton(getResources().getString(R.string.cancel),
                        new EmptyClickListener(this))
                .show();
    }

    // 设置广播接受的intent
    private IntentFilter createFilter() {
        // Holds only the listNoteDel action, the same action DeleteReceiver checks for.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.mzb.dada.listNoteDel");
        return filter;
    }

    // 初始化的时候进行配置
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 初始化数据
        this.app = ((DadaApplication) getActivity().getApplication());
        // If the application holds no service yet, no FFT listener is set, and the visualizer gets
        // no data through this fragment.
        this.service = this.app.getService();
        if (this.service != null) {
            this.service.setFftListener(this);
        }
        this.visualizer = ((MusicVisualizerView) getView().findViewById(R.id.myMusicVisualizerView));
        this.titleView = ((TextView) getView().findViewById(R.id.textview_music_title));
        this.artistView = ((TextView) getView().findViewById(R.id.textview_music_singer));
        /* Init the SeekBar */
        this.seekBar = ((SeekBar) getView().findViewById(R.id.play_progress));
        this.seekBar.setOnSeekBarChangeListener(this.seekListener);
        // Both receivers are registered here and unregistered in onDestroy, so the calls must stay
        // paired; the progress receiver listens for three actions.
        this.progressReceiver = new PlayerStatusReceiver(this);
        IntentFilter localIntentFilter = new IntentFilter("cn.com.karl.progress");
        localIntentFilter.addAction("cn.com.karl.completion");
        localIntentFilter.addAction("com.action.upmusicname2mcu");
        getActivity().registerReceiver(this.progressReceiver, localIntentFilter);
        getActivity().registerReceiver(this.deleteReceiver, createFilter());
        // editBar and editButton are static, so enterEditMode and exitEditMode reach the views of
        // the fragment bound last.
        this.editBar = ((ImageView) getView().findViewById(R.id.add_img));
        this.editButton = ((TextView) getView().findViewById(R.id.add_remove));
        this.albumImage = ((Ialbum_ImageView) getView().findViewById(R.id.album_iv));
        this.lyricsLayout = ((RelativeLayout) getView().findViewById(R.id.r_music));
        // lyricsLayout and listButton share one ControlClickListener, which tells them apart by
        // view id.
        this.lyricsLayout.setOnClickListener(this.clickListener);
        this.playButton = ((ImageButton) getView().findViewById(R.id.play_playbutton));
        // A touch listener rather than a click listener lets the button show the pressed images on
        // ACTION_DOWN.
        this.playButton.setOnTouchListener(this.touchListener);
        this.listView = ((ListView) getView().findViewById(R.id.listview_sport_music));
        this.listView.setOnItemLongClickListener(this.longClickListener);
        this.listView.setOnItemClickListener(new MusicItemClickListener(this));
        this.listButton = ((LinearLayout) getView().findViewById(R.id.add_sportmusic_ll));
        this.listButton.setOnClickListener(this.clickListener);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.main_music, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in onActivityCreated.
        getActivity().unregisterReceiver(this.progressReceiver);
        getActivity().unregisterReceiver(deleteReceiver);
    }

    // 将毫秒时长格式化为 分:秒
    public String formatDuration(int duration) {
        // Converts milliseconds to mm:ss: 185000 gives 185 s, which is 3 minutes and 5 seconds, so
        // the result is "03:05".
        int seconds = duration / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d", minutes % 60, seconds);
    }

    // 保存歌单
    public void saveSongs() {
        // Rewrites the "sport_music" preferences from scratch, with each title as both key and
        // value, so duplicate titles collapse into one entry. restorePlaylist reads these values
        // back.
        SharedPreferences preferences = getActivity().getSharedPreferences("sport_music", Context.MODE_PRIVATE);
        //存储
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        for (Iterator iterator = songs.iterator(); iterator.hasNext(); ) {
            Song mSong = (Song) iterator.next();
            editor.putString(mSong.getTitle(), mSong.getTitle());
        }
        // commit writes synchronously before the method returns.
        editor.commit();
    }

    @Override
    public void onFftData(byte[] fft) {
        // Called through FftListener once onActivityCreated has registered this fragment with the
        // service, by which point the visualizer is bound.
        this.visualizer.updateFftData(fft);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MusicFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("MusicFragment");
        SharedPreferences preferences = getActivity().getSharedPreferences("musicid", Context.MODE_PRIVATE);
        // This is -1 when no index was saved; the checks below treat -1 as having no current song.
        currentIndex = preferences.getInt("musicid", -1);
        // Fills only the title, artist and id arrays; songs itself comes from MusicScanner on the
        // next line.
        queryMusic();
        songs = MusicScanner.queryMp3Songs(getActivity().getApplicationContext());
        // Must follow the scan, because it filters songs in place and may change currentIndex.
        restorePlaylist();
        // The service and the fragment now share the same list object, so "id" indexes in
        // broadcasts refer to positions in this filtered list.
        DadaService.playlist = songs;
        if (currentIndex != -1) {
            updateAlbumArt();
        }
        listView.setAdapter(adapter);
        if (isPlaying) {
            playButton.setImageResource(R.drawable.button_pause_normal);
        } else {
            playButton.setImageResource(R.drawable.button_play_normal);
        }
        // The bounds check covers a saved index beyond the filtered list: index 7 with 5 songs
        // leaves the title and artist unchanged.
        if (songs.size() > 0 && currentIndex != -1&&currentIndex<songs.size()) {
            titleView.setText(songs.get(currentIndex).getTitle());
            artistView.setText(songs.get(currentIndex).getArtist());
        }
        // Saving after the filter writes the merged playlist, including titles added through
        // "add_music", back to "sport_music".
        saveSongs();
    }

    public void pausePlayback() {
        // Sends the pause verb; callers update the button image themselves.
        Intent intent = new Intent();
        intent.setAction("com.mzb.dada.services.DadaService");
        intent.putExtra("play", "pause");
        this.getActivity().sendBroadcast(intent);
        isPlaying = false;
    }

    public void playSong(int i) {
        // Plays the song at index i of the shared list; this method leaves currentIndex unchanged.
        Intent intent = new Intent();
        intent.setAction("com.mzb.dada.services.DadaService");
        intent.putExtra("play", "play");
        intent.putExtra("id", i);
        getActivity().sendBroadcast(intent);
        playButton.setImageResource(R.drawable.button_pause_normal);
        isPlaying = true;
    }

    public void playPrevious() {
        // Steps back with wrap-around. With 5 songs, currentIndex 3 gives 2, and currentIndex 0
        // gives -1, which becomes 4; an index past the end is clamped to 4. This method leaves
        // currentIndex unchanged.
        playIndex = currentIndex - 1;
        if (playIndex >= songs.size() - 1) {
            playIndex = songs.size() - 1;
        } else if (playIndex == 0) {
            playIndex = 0;
        } else if (playIndex < 0) {
            playIndex = songs.size() - 1;
        }
        // With an empty list every branch leaves playIndex at -1, so nothing is sent.
        if (playIndex >= 0 && playIndex < songs.size()) {
            Song localSong = songs.get(playIndex);
            Intent localIntent = new Intent();
            localIntent.setAction("com.mzb.dada.services.DadaService");
            localIntent.putExtra("play", "rewind");
            localIntent.putExtra("id", playIndex);
            getActivity().sendBroadcast(localIntent);
            playButton.setImageResource(R.drawable.button_pause_normal);
            isPlaying = true;
        }
    }

    public void playNext() {
        // With 5 songs, currentIndex 3 gives 4, the last song, and currentIndex 4 gives 5, which
        // wraps to 0. currentIndex -1 gives 0. The "forward" verb carries the new index, and
        // currentIndex is left unchanged.
        playIndex = currentIndex + 1;
        if (playIndex == songs.size() - 1) {
            playIndex = songs.size() - 1;
        } else if (playIndex >= songs.size() - 1) {
            playIndex = 0;
        } else if (playIndex == 0) {
            playIndex = 0;
        } else if (playIndex < 0) {
            playIndex = songs.size();
        }
        if ((playIndex >= 0) && (playIndex < songs.size())) {
            Song localSong = songs.get(playIndex);
            Intent localIntent = new Intent();
            localIntent.setAction("com.mzb.dada.services.DadaService");
            localIntent.putExtra("play", "forward");
            localIntent.putExtra("id", playIndex);
            getActivity().sendBroadcast(localIntent);
            playButton.setImageResource(R.drawable.button_pause_normal);
            isPlaying = true;
        }
    }

    public void togglePlayback() {
        // There are three cases: pause if playing, resume currentIndex if one is set, or otherwise
        // start song 0 and make it current when the list is not empty. With no songs and no
        // current index, nothing happens.
        if (isPlaying) {
            pausePlayback();
            playButton.setImageResource(R.drawable.button_play_normal);
        } else if (currentIndex != -1) {
            Intent localIntent = new Intent();
            localIntent.setAction("com.mzb.dada.services.DadaService");
            localIntent.putExtra("play", "playing");
            localIntent.putExtra("id", currentIndex);
            getActivity().sendBroadcast(localIntent);
            playButton.setImageResource(R.drawable.button_pause_normal);
            isPlaying = true;
        } else if ((songs.size() > 0) && (currentIndex == -1)) {
            Intent localIntent = new Intent();
            localIntent.setAction("com.mzb.dada.services.DadaService");
            localIntent.putExtra("play", "playing");
            localIntent.putExtra("id", 0);
            getActivity().sendBroadcast(localIntent);
            playButton.setImageResource(R.drawable.button_pause_normal);
            isPlaying = true;
            currentIndex = 0;
        }
    }


    public void pauseIfPlaying() {
        // Unlike togglePlayback, this method never starts playback.
        if (isPlaying) {
            pausePlayback();
            playButton.setImageResource(R.drawable.button_play_normal);
        }
    }

    // 恢复歌单，整合几个地方放入的音频列表输入到歌单
    public void restorePlaylist() {
        // Rebuilt on every call from both preference files.
        playlistNames.clear();
        // 主要用到了shareperference来保存歌单数据
        SharedPreferences sport_music = getActivity().getSharedPreferences("sport_music", Context.MODE_PRIVATE);
        SharedPreferences add_music = getActivity().getSharedPreferences("add_music", Context.MODE_PRIVATE);

        // The "sport_music" values come first; an "add_music" value is appended only when it is
        // not already in the list.
        for (Iterator iterator = sport_music.getAll().values().iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            playlistNames.add(obj.toString());
        }
        for (Iterator iterator = add_music.getAll().values().iterator(); iterator.hasNext(); ) {
            Object obj = iterator.next();
            if (!(playlistNames.contains(obj))) {
                playlistNames.add(obj.toString());
            }
        }
        // A "musicid" extra on the launching intent adds that song and starts it, once: the extra
        // is then removed. "musicid" indexes songs before the filter below removes rows, so the
        // service gets the song's position among the rows that the filter keeps.
        intent = getActivity().getIntent();
        if (intent != null) {
            Bundle bd = intent.getExtras();
            if (null != bd && bd.containsKey("musicid")) {
                if (!playlistNames.contains(songs.get(bd.getInt("musicid")).getTitle())) {
                    playlistNames.add(songs.get(bd.getInt("musicid")).getTitle());
                }
                // Here musicid must index the unfiltered songs list, or the get calls above throw.
                // Worked example: for musicid 4 with songs 0 and 2 in the playlist, id is 2, the
                // song's position after the filter below.
                int id = 0;
                for (int i = 0; i < bd.getInt("musicid"); i++) {
                    if (playlistNames.contains(songs.get(i).getTitle())) {
                        id++;
                    }
                }

                Intent localIntent = new Intent();
                localIntent.setAction("com.mzb.dada.services.DadaService");
                localIntent.putExtra("play", "playing");
                localIntent.putExtra("id", id);
                getActivity().sendBroadcast(localIntent);
                playButton.setImageResource(R.drawable.button_pause_normal);
                isPlaying = true;
                intent.removeExtra("musicid");
            }
        }

        // "add_music" is emptied once its titles are merged; they remain only because saveSongs
        // writes them to "sport_music" in onResume.
        SharedPreferences.Editor add_musicEdit = add_music.edit();
        add_musicEdit.clear();
        add_musicEdit.commit();
        // Iterator.remove keeps the walk valid while rows are dropped; afterwards songs holds only
        // playlist titles, in scan order.
        for (Iterator iterator = songs.iterator(); iterator.hasNext(); ) {
            Song localSong = (Song) iterator.next();
            if (!playlistNames.contains(localSong.getTitle())) {
                iterator.remove();
            }
        }
        // This block is skipped only on the first load while something is playing. Otherwise
        // currentIndex becomes the last song whose title equals the shown title, and stays as it
        // was when no title matches.
        if (!firstLoad || !isPlaying) {
            for (int i = 0; i < songs.size(); i++) {
                if (titleView.getText().equals(songs.get(i).getTitle())) {
                    currentIndex = i;
                }
            }
            firstLoad = false;
        }
    }


    public void updateAlbumArt() {
        // Callers keep currentIndex from being -1: onResume checks it, and the item click sets it
        // to the tapped row. If no artwork loads, the previous image stays.
        if (songs != null&&currentIndex<songs.size()) {
            long musicID = new Long(songs.get(this.currentIndex).getSongId());
            long albumID = songs.get(this.currentIndex).getAlbumId();
            Bitmap bm =  AlbumArtLoader.loadArtwork(getActivity(), musicID, albumID, true);
            if (bm != null) {
                this.albumImage.setImageBitmap(bm);
            }

        }
    }
}
