/*
 * Shows a one-column list of names from a pair of string arrays and returns the tapped entry to
 * the caller. Subclasses override getArrays to pick other arrays and putResult to add extras and
 * choose the result code.
 */
package com.velvolor.team;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.velvolor.School_TYXY.R;

/**
 * 选择列表：点击一项，带着它的名称 name 和编号 id 返回。
 * flag 6：乘车方式，7：到站地点；结果码就是 flag。
 */
public class ActivitySelectorGrade extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_list);
        int[] arrays = getArrays();
        final String[] names = getResources().getStringArray(arrays[0]);
        // Names and ids are parallel arrays: tapping position n returns ids[n], so both arrays
        // need the same order and at least as many ids as names.
        final String[] ids = getResources().getStringArray(arrays[1]);
        ListView lvData = findViewById(R.id.lv_data);
        lvData.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        lvData.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("name", names[position]);
            data.putExtra("id", ids[position]);
            // putResult runs before setResult, so its extras travel in the same Intent that is
            // returned.
            setResult(putResult(data), data);
            finish();
        });
    }

    /** 列表的名称和编号（res/values/arrays.xml） */
    protected int[] getArrays() {
        if (getIntent().getIntExtra("flag", 0) == 6) {
            return new int[]{R.array.ride_way_name, R.array.ride_way_id};
        }
        // Any flag other than 6, including a missing one, gets the station arrays.
        return new int[]{R.array.station_name, R.array.station_id};
    }

    /** 在返回的 data 里再放上要带回的值，返回结果码 */
    protected int putResult(Intent data) {
        // Example: flag 7 returns result code 7; with no flag the code is 0, which equals
        // RESULT_CANCELED.
        return getIntent().getIntExtra("flag", 0);
    }
}
