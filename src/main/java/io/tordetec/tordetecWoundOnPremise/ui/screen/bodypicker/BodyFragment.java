/*
 * Shows one Body.LevelItem in a BodyView, with a caption and direction labels around it.
 * makeInstance puts the item into the arguments bundle, and onCreate reads it back. onViewCreated
 * then binds the views, draws the item, sets the caption and attaches the stored click listener.
 * It also sets the label texts and visibility from the item's side, group and level id.
 * BodyPagerFragment may add "bodyPart" and "levelItem" to the same arguments after creation, and
 * onViewCreated then restores that highlighted selection. A listener set before the view exists is
 * kept in a field and applied once the BodyView is bound.
 */
package io.tordetec.tordetecWoundOnPremise.ui.screen.bodypicker;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import io.tordetec.tordetecWoundOnPremise.R;
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.Body;
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BodyPartUtils;
import io.tordetec.tordetecWoundOnPremise.utils.bodypicker.BodyView;

public class BodyFragment extends Fragment {

    /**
     * Level id of the whole-body view. setLateralViews compares the item's
     * wholeLevelItemSelectionId with it to choose which pair of labels is shown.
     */
    private static final String WHOLE_BODY_LEVEL_ID = "1";

    private TextView bodyPartDescriptionTextView;
    private BodyView bodyView;

    private TextView lateralTextView, medialTextView;
    private TextView lTextView, rTextView;

    /**
     * Read only from the arguments in onCreate, so the fragment must be built with makeInstance.
     * Without the "item" argument this stays null, and onViewCreated dereferences it.
     */
    private Body.LevelItem item;

    /**
     * Kept here so a listener can be set before the view exists. onViewCreated passes it to the
     * BodyView.
     */
    private BodyView.OnBodyPathClickListener clickListener;

    /**
     * The item travels in the arguments bundle so it is restored when the fragment is recreated.
     * The bundle created here is also where BodyPagerFragment later writes "bodyPart" and
     * "levelItem" via getArguments(), so it must not be replaced.
     */
    public static Fragment makeInstance(Body.LevelItem item) {
        Fragment fragment = new BodyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("item", item);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Null until onViewCreated has bound the views. BodyPagerFragment dereferences the result
     * directly, so it relies on this page's view having been created.
     */
    public BodyView getBodyView() {
        return bodyView;
    }

    /**
     * Clears only the stored field. A BodyView that already received the listener keeps it until
     * onDestroyView.
     */
    public void removeClickListener() {
        clickListener = null;
    }

    /**
     * Works before or after view creation: the field feeds onViewCreated, and an existing BodyView
     * is updated at once.
     */
    public void setClickListener(BodyView.OnBodyPathClickListener clickListener) {
        this.clickListener = clickListener;
        if (bodyView != null) bodyView.setClickListener(clickListener);
    }

    /**
     * Writes the same field that setClickListener uses, so a later onViewCreated attaches this
     * listener as the normal click listener. The long-click slot is set only when the BodyView
     * already exists.
     */
    public void setLongClickListener(BodyView.OnBodyPathClickListener clickListener) {
        this.clickListener = clickListener;
        if (bodyView != null) bodyView.setLongClickListener(clickListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must match the one written in makeInstance.
            item = getArguments().getParcelable("item");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_body_new, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view fields must be bound before any of the calls below touch them.
        initViews(view);

        bodyView.setBody(item);
        bodyPartDescriptionTextView.setText(BodyPartUtils.Companion.getBodyPartName(item.fullImageName));
        bodyView.setClickListener(clickListener);

        // Order matters: setLateralViews sets the label visibility first, and the final level "2"
        // check in setCorrectLateralMedial can then hide the lateral and medial labels again.
        setLateralViews(item.wholeLevelItemSelectionId);
        setCorrectRL(item);
        setCorrectLateralMedial(item);

        // These keys exist only when BodyPagerFragment copied a pre-selection into this fragment's
        // arguments. Applying them here, after setBody, redraws the highlighted path on the fresh
        // view.
        if (getArguments() != null && getArguments().containsKey("bodyPart")) {
            Body.BodyPart selectedBodyPart = (Body.BodyPart) getArguments().getParcelable("bodyPart");
            Body.LevelItem selectedLevelItem = (Body.LevelItem) getArguments().getParcelable("levelItem");
            bodyView.onSelectedPathChanged(selectedBodyPart, selectedLevelItem);
        }

    }

    private void initViews(View view){
        bodyPartDescriptionTextView = view.findViewById(R.id.body_part_description_text_view);
        bodyView = view.findViewById(R.id.body);
        lateralTextView = view.findViewById(R.id.lateral_text_view);
        medialTextView = view.findViewById(R.id.medial_text_view);
        lTextView = view.findViewById(R.id.l_text_view);
        rTextView = view.findViewById(R.id.r_text_view);
    }

    @Override
    public void onDestroyView() {
        // Detaches the listener from the BodyView before the views are torn down. The
        // clickListener field is kept and is attached again if onViewCreated runs for a new view.
        bodyView.removeClickListener();
        super.onDestroyView();
    }

    /**
     * The comparison ignores case. On "FRONT" the labels are mirrored, so the left label reads "R"
     * and the right reads "L". "BACK" keeps L and R as they are, and any other value leaves the
     * texts from the layout.
     */
    public void setCorrectRL(Body.LevelItem pItem) {
        if (pItem.frontBackSide.equalsIgnoreCase("FRONT")) {
            lTextView.setText("R");
            rTextView.setText("L");
        } else if (pItem.frontBackSide.equalsIgnoreCase("BACK")) {
            lTextView.setText("L");
            rTextView.setText("R");
        }
    }

    /**
     * Each block pairs an htgroup value of pItem with a side of the fragment's own item, and then
     * decides which text view shows the LATERAL string and which shows MEDIAL. The ifs are
     * independent, so only matching blocks write, and with no match the layout texts stay. The
     * side check uses equals, which is case-sensitive, unlike setCorrectRL. Example: htgroup 10038
     * with a "FRONT" item puts LATERAL into medialTextView and MEDIAL into lateralTextView.
     */
    public void setCorrectLateralMedial(Body.LevelItem pItem) {

        Log.d("trenazerka", "htGroup = " + pItem.htgroup + ", frontBackSide = " + pItem.frontBackSide);

        if (pItem.htgroup == 10038 && item.frontBackSide.equals("FRONT")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
        } else if (pItem.htgroup == 10039 && item.frontBackSide.equals("BACK")) {
            lateralTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
            medialTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
        }

        if (pItem.htgroup == 10036 && item.frontBackSide.equals("FRONT")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
        } else if (pItem.htgroup == 10037 && item.frontBackSide.equals("BACK")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
        }

        if (pItem.htgroup == 10061 && item.frontBackSide.equals("FRONT")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
        } else if (pItem.htgroup == 10062 && item.frontBackSide.equals("BACK")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
        }

        if (pItem.htgroup == 10063 && item.frontBackSide.equals("FRONT")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
        } else if (pItem.htgroup == 10064 && item.frontBackSide.equals("BACK")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
        }

        if (pItem.htgroup == 10050 && item.frontBackSide.equals("BACK")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
        }

        if (pItem.htgroup == 10052 && item.frontBackSide.equals("BACK")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
        }

        if (pItem.htgroup == 10051 && item.frontBackSide.equals("FRONT")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
        }

        if (pItem.htgroup == 10058 && item.frontBackSide.equals("BACK")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
        }

        if (pItem.htgroup == 10059 && item.frontBackSide.equals("FRONT")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
        }

        if (pItem.htgroup == 10060 && item.frontBackSide.equals("BACK")) {
            medialTextView.setText(getActivity().getResources().getString(R.string.MEDIAL));
            lateralTextView.setText(getActivity().getResources().getString(R.string.LATERAL));
        }

        // Level id "2" hides both labels, whatever texts were set above or whatever visibility
        // setLateralViews chose.
        if ((pItem.wholeLevelItemSelectionId).equals("2")) {
            lateralTextView.setVisibility(View.INVISIBLE);
            medialTextView.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * For id "1", lateral and medial become INVISIBLE and L and R become VISIBLE. For any other
     * id, lateral and medial are VISIBLE and L and R are GONE. INVISIBLE keeps the layout space,
     * while GONE removes it.
     */
    private void setLateralViews(String id){
        lateralTextView.setVisibility(isIdEquals(id) ? View.INVISIBLE : View.VISIBLE);
        medialTextView.setVisibility(!isIdEquals(id) ? View.VISIBLE : View.INVISIBLE);
        lTextView.setVisibility(isIdEquals(id) ? View.VISIBLE : View.GONE);
        rTextView.setVisibility(!isIdEquals(id) ? View.GONE : View.VISIBLE);
    }

    private boolean isIdEquals(String id){
        // TextUtils.equals accepts null, so a null id counts as "not whole body" instead of
        // throwing.
        return TextUtils.equals(id, WHOLE_BODY_LEVEL_ID);
    }
}
