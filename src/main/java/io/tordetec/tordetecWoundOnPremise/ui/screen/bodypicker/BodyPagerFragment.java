/*
 * Pages between two BodyFragment views in a ViewPager with a dot indicator, and adds "select all",
 * "clear" and "done" actions plus a small body image that leads back to the whole body. The inner
 * adapter picks the two pages from the arguments. With no level item, or a whole-body one, it uses
 * the first two level items of Body entry 0. Otherwise it uses the given level and the counterpart
 * level found by getSecondPart. A path click on either page returns here, is mirrored to both
 * pages through the adapter, and is forwarded to the host activity. Every cast to
 * BodyPickerListener requires the host activity to implement that interface.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.bodypicker;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import io.tordetec.tordetecWoundOnPremise.R;
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.Body;
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BodyPartUtils;
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BodyView;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class BodyPagerFragment extends Fragment implements BodyView.OnBodyPathClickListener, View.OnClickListener {

    /**
     * When true, the adapter copies "bodyPart" and "levelItem" into each page and enables the
     * clear button.
     */
    private static final String IS_ITEM_SELECTED_KEY = "isItemSelectedKey";
    private ViewPager pager;

    private CircleIndicator indicator;

    private ImageView smallBody;

    private TextView clearSelectionTV;

    private BodyPagerAdapter adapter;

    /**
     * The "levelItem" key decides the pages and the starting page. With isItemSelected true, the
     * selection is also pre-highlighted.
     */
    public static Fragment newInstance(Body.BodyPart selectedBodyPart, Body.LevelItem selectedLevelItem, boolean isItemSelected){
        Bundle bundle = new Bundle();
        bundle.putParcelable("bodyPart", selectedBodyPart);
        bundle.putParcelable("levelItem", selectedLevelItem);
        bundle.putBoolean(IS_ITEM_SELECTED_KEY, isItemSelected);
        BodyPagerFragment fragment = new BodyPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no arguments, the adapter shows the whole-body pair, and onViewCreated leaves the pager
     * on page 0.
     */
    public static Fragment newInstance(){
        return new BodyPagerFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_body_pager_new, container, false);
    }

    /**
     * full is a page index, read back under "bodyfullclick" in onViewCreated.
     */
    public static Fragment newInstance(int full) {
        Bundle bundle = new Bundle();
        bundle.putInt("bodyfullclick", full);
        BodyPagerFragment fragment = new BodyPagerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onViewCreated(@NonNull View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        initViews(v);

        // The host activity must implement BodyPickerListener, or this cast fails on click.
        smallBody.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BodyPickerListener) getActivity()).onReturnBody();
            }
        });

        // The adapter constructor reads smallBody and clearSelectionTV, so it must be created
        // after initViews. The child fragment manager makes the pages belong to this fragment.
        adapter = new BodyPagerAdapter(getChildFragmentManager());
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);
        if (getArguments() != null) {
            // -1 is the default for "no page requested". Any other value selects that page
            // directly and skips matching by side.
            int fullBody = getArguments().getInt("bodyfullclick", -1);
            if (fullBody != -1) pager.setCurrentItem(fullBody);
            else {
                if (getArguments().containsKey("levelItem")) {
                    Body.LevelItem levelItem = getArguments().getParcelable("levelItem");
                    // The starting page is chosen by side. A level on the same side as the first
                    // level item of Body entry 0 opens page 0, and any other side opens page 1.
                    if (levelItem.frontBackSide.equals(Body.getInstance(getActivity()).get(0).levelItems.get(0).frontBackSide)) {
                        pager.setCurrentItem(0);
                    } else {
                        pager.setCurrentItem(1);
                    }
                }
            }
        }

    }

    private void initViews(@NonNull View v){
        pager = v.findViewById(R.id.pager);
        indicator = v.findViewById(R.id.indicator);
        smallBody = v.findViewById(R.id.small_body);
        // Only the clear button is kept in a field, because its enabled state changes. The other
        // two just get this fragment as their click handler.
        v.findViewById(R.id.select_all_tv).setOnClickListener(this);
        clearSelectionTV = v.findViewById(R.id.clear_selection_tv);
        clearSelectionTV.setOnClickListener(this);
        v.findViewById(R.id.done_tv).setOnClickListener(this);
    }

    @Override
    public void onPathClick(Body.BodyPart selectedBodyPart, Body.LevelItem selectedLevelItem) {
        // Both pages are updated before the host is told. BodyPickerActivity finishes inside its
        // onPathClick.
        adapter.onPathClick(selectedBodyPart, selectedLevelItem);
        clearSelectionTV.setEnabled(true);
        ((BodyPickerListener) getActivity()).onPathClick(selectedBodyPart, selectedLevelItem);
    }

    @Override
    public void onNothingClick() {
        ((BodyPickerListener) getActivity()).onNothingClick();
    }

    @Override
    public void onLongPathClick(Body.BodyPart bodyPart, Body.LevelItem levelItem) {
        ((BodyPickerListener) getActivity()).onLongPathClick(bodyPart, levelItem);
    }

    /**
     * Dispatches on the view id set up in initViews.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.select_all_tv) {
            clearSelectionTV.setEnabled(true);
            int position = pager.getCurrentItem();
            // getItem returns the instance stored in dataList, which instantiateItem keeps in line
            // with the fragment actually attached. So this is the BodyView on screen. The host
            // then gets a null body part and that page's level item.
            BodyView bodyView = ((BodyFragment) adapter.getItem(position)).getBodyView();
            bodyView.setFullSelect(true);
            ((BodyPickerListener) getActivity()).onPathClick(null, bodyView.getBodyItem());
        } else if (id == R.id.clear_selection_tv) {
            // Clearing removes full selection on every page and disables the button until the next
            // selection.
            clearSelectionTV.setEnabled(false);
            adapter.setFullSelection(false);
            ((BodyPickerListener) getActivity()).onClearClick();
        } else if (id == R.id.done_tv) {
            ((BodyView.OnBodyPathClickListener) getActivity()).onNothingClick();
            ((BodyPickerListener) getActivity()).onCollapseClick();
        }
    }

    /**
     * Holds two BodyFragment pages, built once in the constructor. The pager position is the index
     * into dataList.
     */
    private class BodyPagerAdapter extends FragmentPagerAdapter {

        /**
         * Entries are replaced in instantiateItem by the fragments the manager really uses. After
         * recreation those can differ from the ones built in the constructor.
         */
        List<BodyFragment> dataList;

        boolean headMode = false;


        BodyPagerAdapter(FragmentManager fm) {
            super(fm);
            dataList = new ArrayList<>(2);
            // Stays true when there are no arguments or no "levelItem", which selects the
            // whole-body pair.
            boolean isWholeBodyMode = true;
            if (getArguments() != null && getArguments().containsKey("levelItem")) {
                isWholeBodyMode = (
                        ((Body.LevelItem) getArguments().getParcelable("levelItem"))
                                .wholeLevelItemSelectionId)
                        .equals("1");
            }

            if (getArguments() == null || isWholeBodyMode) {
                // In whole-body mode the small body image is hidden, since there is no enlarged
                // level to return from.
                smallBody.setVisibility(View.GONE);
                BodyFragment firstFragment = (BodyFragment) BodyFragment.makeInstance(Body.getInstance(getActivity()).get(0).levelItems.get(0));
                BodyFragment secondFragment = (BodyFragment) BodyFragment.makeInstance(Body.getInstance(getActivity()).get(0).levelItems.get(1));
                // Listeners go on the fresh instances here. instantiateItem sets them again on
                // restored ones.
                firstFragment.setClickListener(BodyPagerFragment.this);
                secondFragment.setClickListener(BodyPagerFragment.this);
                dataList.add(firstFragment);
                dataList.add(secondFragment);

            } else {
                Body.LevelItem levelItem = getArguments().getParcelable("levelItem");
                smallBody.setVisibility(View.VISIBLE);
                smallBody.setImageResource(BodyPartUtils.Companion.getBodyPartImage(levelItem.fullImageName));

                BodyFragment levelItemFragment = (BodyFragment) BodyFragment.makeInstance(levelItem);
                levelItemFragment.setClickListener(BodyPagerFragment.this);

                // Holds {Body index, level item index} of the counterpart. The level index also
                // fixes the page order below.
                int[] bodyPartArray = getSecondPart(levelItem);

                Body.LevelItem correctLevelItem = Body.getInstance(getActivity()).get(bodyPartArray[0]).levelItems.get(bodyPartArray[1]);
                BodyFragment correctPartFragment = (BodyFragment) BodyFragment.makeInstance(correctLevelItem);
                correctPartFragment.setClickListener(BodyPagerFragment.this);

                // A counterpart at level index 1 goes second, and otherwise it goes first. For
                // htgroup 10036 the result is {2, 1}, so the pages are [levelItem, entry 2 level
                // 1]. For 10037 it is {2, 0}, giving [entry 2 level 0, levelItem].
                if (bodyPartArray[1] == 1) {
                    dataList.add(levelItemFragment);
                    dataList.add(correctPartFragment);
                } else {
                    dataList.add(correctPartFragment);
                    dataList.add(levelItemFragment);
                }
            }

            if (getArguments() != null && getArguments().getBoolean(IS_ITEM_SELECTED_KEY)) {
                clearSelectionTV.setEnabled(true);
                // Each page's arguments bundle exists because makeInstance created it. Writing
                // into it lets BodyFragment.onViewCreated restore the highlight.
                for (BodyFragment bodyFragment : dataList) {
                    bodyFragment.getArguments().putParcelable("bodyPart", getArguments().getParcelable("bodyPart"));
                    bodyFragment.getArguments().putParcelable("levelItem", getArguments().getParcelable("levelItem"));
                }
            } else clearSelectionTV.setEnabled(false);
        }

        // Maps a level item's htgroup to {body index, level item index} of the opposite side
        private int[] getSecondPart(@NonNull Body.LevelItem levelItem) {
            // The cases come in pairs: each Body index from 1 to 9 appears once with level index 1
            // and once with 0, for example 10036 and 10037 for index 2. Any group not listed falls
            // back to entry 0, level 0.
            switch (levelItem.getHtGroup()) {
                case 10036:
                    return new int[]{2, 1};
                case 10061:
                    return new int[]{4, 1};
                case 10063:
                    return new int[]{5, 1};
                case 10051:
                    return new int[]{6, 1};
                case 10049:
                    return new int[]{7, 1};
                case 10059:
                    return new int[]{9, 1};
                case 10057:
                    return new int[]{8, 1};
                case 10003:
                    return new int[]{1, 1};
                case 10038:
                    return new int[]{3, 1};
                case 10037:
                    return new int[]{2, 0};
                case 10062:
                    return new int[]{4, 0};
                case 10064:
                    return new int[]{5, 0};
                case 10052:
                    return new int[]{6, 0};
                case 10050:
                    return new int[]{7, 0};
                case 10060:
                    return new int[]{9, 0};
                case 10058:
                    return new int[]{8, 0};
                case 10004:
                    return new int[]{1, 0};
                case 10039:
                    return new int[]{3, 0};
                default:
                    return new int[]{0, 0};
            }
        }

        /**
         * Sends the same selection to both pages, so both sides show it. Each page's view must
         * already exist, because getBodyView() is dereferenced.
         */
        public void onPathClick(Body.BodyPart selectedBodyPart, Body.LevelItem selectedLevelItem) {
            clearSelectionTV.setEnabled(true);
            for (BodyFragment fragment : dataList) {
                fragment.getBodyView().onSelectedPathChanged(selectedBodyPart, selectedLevelItem);
            }
        }

        /**
         * notifyDataSetChanged together with POSITION_NONE from getItemPosition makes the pager
         * rebuild its pages.
         */
        public void setHeadMode(boolean b) {
            headMode = b;
            notifyDataSetChanged();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than a new one. FragmentPagerAdapter calls this
            // only when no fragment for the position is attached yet.
            return dataList.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // super returns either a fragment already held by the manager or the one from getItem.
            // Setting the listener and storing the fragment keeps callbacks and dataList pointing
            // at the live page.
            BodyFragment fragment = (BodyFragment) super.instantiateItem(container, position);
            fragment.setClickListener(BodyPagerFragment.this);
            dataList.set(position, fragment);
            return fragment;
        }

        /**
         * Applied to every page. The clear action calls it with false.
         */
        void setFullSelection(boolean isFullSelection) {
            for (BodyFragment fragment : dataList) {
                fragment.getBodyView().setFullSelect(isFullSelection);
            }
        }

        @Override
        public int getCount() {
            return dataList.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE treats every page as changed, so each notifyDataSetChanged rebuilds
            // them all.
            return POSITION_NONE;
        }
    }

    /**
     * Contract for the host activity: the path callbacks plus clear, collapse and
     * return-to-whole-body.
     */
    public interface BodyPickerListener extends BodyView.OnBodyPathClickListener{
        void onClearClick();
        void onCollapseClick();
        void onReturnBody();
    }
}
