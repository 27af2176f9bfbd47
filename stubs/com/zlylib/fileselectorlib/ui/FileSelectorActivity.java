// Stand-in for FileSelector by ZLYang110 (not served by any registry): lists the folders and the
// files of the wanted types in the target folder (falling back to external storage); a folder opens,
// ".." goes up, a file is returned at once as ArrayList<EssFile> under "extra_result_selection".
// Only single selection, the one mode the project asks for, is offered.
package com.zlylib.fileselectorlib.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.zlylib.fileselectorlib.FileSelector;
import com.zlylib.fileselectorlib.bean.EssFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Builds a bare ListView without a layout file, and keeps entries index-aligned with the adapter's
 * labels. Each open() rereads the extras and lists folders first, then files whose extension
 * matches a wanted type, ignoring case. It puts a ".." entry first unless the folder is a root.
 * Tapping a file finishes with RESULT_OK, while leaving with back sets no result.
 */
public class FileSelectorActivity extends AppCompatActivity {
    private final List<File> entries = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File f = entries.get(position);
            if (f.isDirectory()) {
                open(f);
            } else {
                ArrayList<EssFile> result = new ArrayList<>();
                result.add(new EssFile(f.getAbsolutePath()));
                setResult(RESULT_OK, new Intent().putParcelableArrayListExtra(FileSelector.RESULT_SELECTION, result));
                finish();
            }
        });
        setContentView(list);
        String target = getIntent().getStringExtra(FileSelector.EXTRA_TARGET_PATH);
        File dir = target == null ? null : new File(target);
        open(dir != null && dir.isDirectory() ? dir : Environment.getExternalStorageDirectory());
    }

    private void open(File dir) {
        setTitle(dir.getAbsolutePath());
        String[] types = getIntent().getStringArrayExtra(FileSelector.EXTRA_FILE_TYPES);
        List<File> files = new ArrayList<>();
        File[] all = dir.listFiles();
        for (File f : all == null ? new File[0] : all) {
            if (f.isDirectory() || types == null || types.length == 0 || hasType(f, types)) files.add(f);
        }
        int sort = getIntent().getIntExtra(FileSelector.EXTRA_SORT_TYPE, 0);
        Comparator<File> by = sort >= 2 ? Comparator.comparingLong(File::lastModified)
                : Comparator.comparing(f -> f.getName().toLowerCase(Locale.ROOT));
        files.sort(Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(sort % 2 == 1 ? by.reversed() : by));
        entries.clear();
        adapter.clear();
        if (dir.getParentFile() != null) {
            entries.add(dir.getParentFile());
            adapter.add("..");
        }
        for (File f : files) {
            entries.add(f);
            adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
        }
    }

    private static boolean hasType(File f, String[] types) {
        String name = f.getName().toLowerCase(Locale.ROOT);
        return Arrays.stream(types).anyMatch(t -> name.endsWith("." + t.toLowerCase(Locale.ROOT)));
    }
}
