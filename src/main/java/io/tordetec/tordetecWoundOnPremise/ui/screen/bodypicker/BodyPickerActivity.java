/*
 * Activity opened for result to pick a body location. It starts with the whole-body pager and,
 * when the intent carries an id, replaces it with a pager on that part already selected. A path
 * click returns "body_part" and "level_item" with RESULT_OK. Clear returns "clear_body_part". Done
 * finishes without setting a result unless clear was pressed first. A long press on a
 * non-whole-body level swaps in a pager for that level, and onReturnBody swaps back.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.bodypicker;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import io.tordetec.tordetecWoundOnPremise.R;
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.Body;
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BodyPartUtils;

public class BodyPickerActivity extends AppCompatActivity implements BodyPagerFragment.BodyPickerListener{

    /**
     * Set by onClearClick and reset by every path click. It decides whether onCollapseClick sets a
     * result.
     */
    private boolean isClearClicked = false;

    /**
     * Blocks a second level pager from opening on long press while one is shown. onReturnBody and
     * selectBodyPart update it.
     */
    private boolean isFullBodyOpen = true;

    private FrameLayout tutorialFl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body_picker);

        // The whole-body pager is committed first. selectBodyPart below may queue a second
        // replace, and being committed later, that one wins.
        BodyPagerFragment fragment = (BodyPagerFragment) BodyPagerFragment.newInstance();
        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, fragment).commit();
        // "body_part" is tried first and "level_item" is the fallback. 0 means nothing was
        // preselected.
        long selectedBodyPartId = getIntent().getLongExtra("body_part", 0);

        if (selectedBodyPartId == 0) {
            selectedBodyPartId = getIntent().getLongExtra("level_item", 0);
        }

        // The long id is narrowed to the int htGroup that selectBodyPart expects.
        if (selectedBodyPartId != 0)
            selectBodyPart((int)selectedBodyPartId);
    }

    @Override
    public void onPathClick(Body.BodyPart selectedBodyPart, Body.LevelItem selectedLevelItem) {
        // Reset so a clear pressed earlier is not reported as well.
        isClearClicked = false;
        Intent intent = new Intent();
        intent.putExtra("body_part", selectedBodyPart);
        intent.putExtra("level_item", selectedLevelItem);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onLongPathClick(Body.BodyPart bodyPart, Body.LevelItem levelItem) {
        isClearClicked = false;
        // A long press on a whole-body level ("1") selects it at once. Other levels open their own
        // pager with nothing preselected.
        if (levelItem.wholeLevelItemSelectionId.equals("1")) {
            onPathClick(bodyPart, levelItem);
        } else {
            if (isFullBodyOpen) {
                isFullBodyOpen = false;
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.main_frame, BodyPagerFragment.newInstance(bodyPart, levelItem, false))
                        .commit();
            }
        }
    }

    @Override
    public void onClearClick() {
        // The flag is set before onCollapseClick, which reads it to attach the clear result.
        isClearClicked = true;
        onCollapseClick();
    }

    @Override
    public void onCollapseClick() {
        // Without a clear, no result is set, so the caller receives Android's default
        // RESULT_CANCELED.
        if (isClearClicked) {
            Intent intent = new Intent();
            intent.putExtra("clear_body_part", isClearClicked);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }

    @Override
    public void onReturnBody() {
        // The argument-less pager shows the whole-body pair again.
        isFullBodyOpen = true;

        getSupportFragmentManager().beginTransaction().replace(R.id.main_frame, BodyPagerFragment.newInstance()).commit();
    }

    /**
     * The htGroup is looked up first as a level item, then as a body part inside a level. A level
     * with htgroup 10001 opens nothing. The pager is opened with isItemSelected true, so the part
     * is highlighted and clear is enabled.
     */
    public void selectBodyPart(int htGroup) {
        Body.LevelItem lv = BodyPartUtils.Companion.getLevelItemByHtGroup(this, htGroup);
        if (lv == null) lv = BodyPartUtils.Companion.getLevelItemByHtGroupOnBodyPart(this, htGroup);
        if (lv != null && lv.htgroup != 10001) {
            Body.BodyPart bodyPart = BodyPartUtils.Companion.getBodyPartByHtgroupInLevelItem(lv, htGroup);
            isFullBodyOpen = false;
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_frame, BodyPagerFragment.newInstance(bodyPart, lv, true))
                    .commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish() so the close animation replaces the default transition.
        overridePendingTransition(R.anim.activity_down_up_close_enter, R.anim.activity_down_up_close_exit);
    }

    /**
     * Nothing to do when a click misses every path. The done action also calls this before
     * collapsing.
     */
    @Override
    public void onNothingClick() {
    }

    /**
     * onCreate reads bodyPartId back from "body_part", and 0 opens with nothing selected.
     */
    public static void openWithResult(Activity context, int requestCode, long bodyPartId) {
        Intent intent = new Intent(context, BodyPickerActivity.class);
        intent.putExtra("body_part", bodyPartId);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * Started from the fragment, so the result is delivered to that fragment's onActivityResult.
     */
    public static void openWithResult(Fragment context, int requestCode, long bodyPartId) {
        Intent intent = new Intent(context.getContext(), BodyPickerActivity.class);
        intent.putExtra("body_part", bodyPartId);
        context.startActivityForResult(intent, requestCode);
    }

}
