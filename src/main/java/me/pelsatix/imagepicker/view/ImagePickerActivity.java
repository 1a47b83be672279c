/*
 * Plain image picker screen. It lists image files, either the paths handed in as the intent extra
 * "InputList" or those found in the device's Pictures, DCIM and Download folders and the picker's
 * own camera folder, lets the user tick up to the configured number (one unless multi-select is
 * on) and returns their paths as the extra "OutputList" with RESULT_OK. Camera capture, crop and
 * preview are not offered here. Back returns RESULT_CANCELED.
 */

package me.pelsatix.imagepicker.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import me.pelsatix.imagepicker.util.ImagePicker;

/**
 * Selection state lives only in the ListView's checked positions, and mImagePaths maps each
 * position back to its path.
 */
public class ImagePickerActivity extends Activity {

    /**
     * Request code the picker is started with; callers read the paths under it.
     */
    public static final int REQUEST_CODE = 9000;

    /**
     * Its list is shown in the given order, neither sorted nor filtered by suffix.
     */
    public static final String EXTRA_INPUT_LIST = "InputList";
    /**
     * Holds an ArrayList of the ticked paths in list order. It is empty when OK is pressed with
     * nothing ticked.
     */
    public static final String EXTRA_OUTPUT_LIST = "OutputList";

    /**
     * Written only by start(). onCreate reads them with defaults of 9 and false, so an intent
     * without them gives single select.
     */
    private static final String EXTRA_MAX_SELECT_NUM = "MaxSelectNum";
    private static final String EXTRA_MULTI_SELECT = "MultiSelect";

    /**
     * Matched against the end of the lower-cased file name, so "IMG.JPG" counts but
     * "photo.jpg.txt" does not.
     */
    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    /**
     * How deep folders are searched below each root.
     */
    private static final int MAX_DEPTH = 3;

    private ListView mListView;
    private TextView mTitleTextView;
    /**
     * Backs the adapter, so a ListView position and an index here name the same image, which
     * getSelectedPaths relies on.
     */
    private List<String> mImagePaths;
    /**
     * Always 1 in single select. In multi select it is the value from the extra, or 9 by default.
     */
    private int mMaxSelectNum;
    private boolean mMultiSelect;

    /**
     * Starts the picker for a result with the builder's selection options.
     */
    public static void start(Activity activity, ImagePicker imagePicker) {
        Intent intent = new Intent(activity, ImagePickerActivity.class);
        // Sent even for single select, where onCreate ignores it.
        intent.putExtra(EXTRA_MAX_SELECT_NUM, imagePicker.getMaxSelectNum());
        intent.putExtra(EXTRA_MULTI_SELECT, imagePicker.isMultiSelect());
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMultiSelect = getIntent().getBooleanExtra(EXTRA_MULTI_SELECT, false);
        // Single select allows one image whatever the maximum says.
        mMaxSelectNum = mMultiSelect ? getIntent().getIntExtra(EXTRA_MAX_SELECT_NUM, 9) : 1;

        // A given list, even an empty one, replaces the folder search, and only a missing extra
        // leads to findImages.
        ArrayList<String> given = getIntent().getStringArrayListExtra(EXTRA_INPUT_LIST);
        mImagePaths = given != null ? given : findImages();

        LinearLayout rootLayout = new LinearLayout(this);
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        mTitleTextView = new TextView(this);
        // 12 dp in pixels, e.g. 24 px at density 2.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        mTitleTextView.setPadding(padding, padding, padding, padding);
        rootLayout.addView(mTitleTextView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mListView = new ListView(this);
        // The tags on the list and on the OK button let them be found by value with
        // findViewWithTag.
        mListView.setTag(EXTRA_OUTPUT_LIST);
        // In single choice the ListView itself unticks the previous row, so the limit check below
        // only applies to multi select.
        mListView.setChoiceMode(mMultiSelect ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_SINGLE);
        mListView.setAdapter(new ArrayAdapter<String>(this, mMultiSelect
                ? android.R.layout.simple_list_item_multiple_choice
                : android.R.layout.simple_list_item_single_choice, mImagePaths));
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tick past the maximum is taken back.
                if (mMultiSelect && mListView.isItemChecked(position)
                        && getSelectedPaths().size() > mMaxSelectNum) {
                    // The ListView has already toggled the row when this runs, so a count above
                    // the maximum means this tick was the extra one. For example, a 10th tick with
                    // a maximum of 9 is taken back here, and the count returns to 9.
                    mListView.setItemChecked(position, false);
                    Toast.makeText(ImagePickerActivity.this,
                            String.format(Locale.ROOT, "At most %d images", mMaxSelectNum),
                            Toast.LENGTH_SHORT).show();
                }
                // Runs on every click, unticks included, so the count shown stays current.
                updateTitle();
            }
        });
        // A height of 0 with weight 1 lets the list fill the space between the title and the OK
        // button.
        rootLayout.addView(mListView, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        Button okButton = new Button(this);
        okButton.setTag("ok");
        okButton.setText(android.R.string.ok);
        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent data = new Intent();
                data.putStringArrayListExtra(EXTRA_OUTPUT_LIST, getSelectedPaths());
                setResult(RESULT_OK, data);
                finish();
            }
        });
        rootLayout.addView(okButton, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        setContentView(rootLayout);
        // Called once here so the title shows 0/N, or the empty message, before any click.
        updateTitle();
    }

    private void updateTitle() {
        // With no images only the message is shown, never a count.
        if (mImagePaths.isEmpty()) {
            mTitleTextView.setText("No images found");
        } else {
            // E.g. two ticked with a maximum of 9 reads "2/9 selected", and single select reads
            // "0/1" or "1/1".
            mTitleTextView.setText(String.format(Locale.ROOT, "%d/%d selected",
                    getSelectedPaths().size(), mMaxSelectNum));
        }
    }

    /**
     * Ticked paths in list order.
     */
    private ArrayList<String> getSelectedPaths() {
        ArrayList<String> selected = new ArrayList<String>();
        // The array can hold rows that were toggled back to false, so each index is checked one by
        // one. A null array gives an empty result.
        SparseBooleanArray checked = mListView.getCheckedItemPositions();
        for (int i = 0; i < mImagePaths.size(); i++) {
            if (checked != null && checked.get(i)) {
                selected.add(mImagePaths.get(i));
            }
        }
        return selected;
    }

    /**
     * Image files under the usual photo folders, newest first.
     */
    private List<String> findImages() {
        List<File> roots = new ArrayList<File>();
        // These are public folders on primary external storage. One that is missing or unreadable
        // lists as null and is skipped in collectImages.
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM));
        roots.add(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
        // The folder the picker's FileUtils.createCameraFile writes to.
        File cacheDir = getExternalCacheDir();
        // getExternalCacheDir is null when external storage is unavailable, and then this root is
        // left out.
        if (cacheDir != null) {
            roots.add(new File(cacheDir, "TakePhoto"));
        }

        List<File> files = new ArrayList<File>();
        for (File root : roots) {
            // Each root starts at depth 0, so DCIM/a/b/c/x.jpg is found (c is at depth 3) but
            // DCIM/a/b/c/d/x.jpg is not.
            collectImages(root, 0, files);
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                // The arguments are reversed so the newest comes first. Files with equal times
                // keep the order they were found in, since Collections.sort is stable.
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        List<String> paths = new ArrayList<String>();
        for (File file : files) {
            paths.add(file.getAbsolutePath());
        }
        return paths;
    }

    private static void collectImages(File dir, int depth, List<File> out) {
        File[] children = dir.listFiles();
        // listFiles gives null for a missing, unreadable or non-folder path, which ends this
        // branch quietly.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Hidden folders are skipped, and folders at depth MAX_DEPTH are not entered. A
                // dot-named file is still taken if its suffix matches.
                if (depth < MAX_DEPTH && !child.getName().startsWith(".")) {
                    collectImages(child, depth + 1, out);
                }
            } else if (isImage(child.getName())) {
                out.add(child);
            }
        }
    }

    private static boolean isImage(String name) {
        // Locale.ROOT keeps lower-casing the same under every device locale. Under Turkish rules,
        // for example, "I" would not become "i".
        String lower = name.toLowerCase(Locale.ROOT);
        for (String suffix : IMAGE_SUFFIXES) {
            if (lower.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
