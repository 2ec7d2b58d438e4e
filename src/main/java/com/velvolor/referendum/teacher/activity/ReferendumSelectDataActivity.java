/*
 * Reuses the selector list with the relation arrays; a tap returns name and id plus the caller's
 * typeCode extra, always with result code RESULT_OK.
 */
package com.velvolor.referendum.teacher.activity;

import android.content.Intent;

import com.velvolor.School_TYXY.R;
import com.velvolor.team.ActivitySelectorGrade;

/**
 * 选择 typeCode 给出的一类（关系），带回 typeCode、name、id。
 */
public class ReferendumSelectDataActivity extends ActivitySelectorGrade {

    @Override
    protected int[] getArrays() {
        return new int[]{R.array.relation_name, R.array.relation_id};
    }

    @Override
    protected int putResult(Intent data) {
        data.putExtra("typeCode", getIntent().getStringExtra("typeCode"));
        return RESULT_OK;
    }
}
