/*
 * Loads a body map from the bodyParts.json asset into a static list of levels. Each level holds
 * level items, one per front or back view, and each item holds body parts with outline points.
 * Lookups turn a compact SimpleBodyPart (id, left/right side, front/back view) back into its level
 * item or body part, and id 1 is treated as a whole-body selection answered from the first level.
 * Part outlines become Polygons for hit tests on touch coordinates, and hashtags are chosen in
 * German, French or English by the current app language.
 */
package io.tordetec.tordetecWoundOnPremise.utils.bodypicker;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import io.tordetec.tordetecWoundOnPremise.utils.LocalizationUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class Body {

    /**
     * Part id that stands for the whole body rather than a region; lookups answer it from the
     * level items of the first level.
     */
    private static final int TORDETEC_BODY_PART_ID_WHOLE_BODY = 1;
    /**
     * Cache filled by the first successful getInstance call and shared by every later call.
     */
    private static List<Body> body;

    public List<LevelItem> levelItems;
    public String level;
    public String levelName;

    private Body() {
    }

    /**
     * Parses the asset only while the cache is empty. Later calls ignore context and return the
     * same list, so changes to its items are seen everywhere. If the asset cannot be read, Gson
     * returns null for the null text, the cache stays empty, and the next call tries again.
     */
    public static List<Body> getInstance(Context context) {
        if (body == null) {
            Gson gson = new Gson();

            String json = loadJSONFromAsset(context);
            Type listType = new TypeToken<List<Body>>() {
            }.getType();
            body = gson.fromJson(json, listType);
        }
        return body;
    }

    public static String getHashtagByLanguage(LevelItem levelItem) {
        String currentLanguage = LocalizationUtil.Companion.getCurrentLanguage();
        String hashtag;
        // The default label sits on the English case, so any language other than de or fr gets the
        // English hashtag.
        switch (currentLanguage) {
            case "de": {
                hashtag = levelItem.getHashtagDe();
                break;
            }
            case "fr": {
                hashtag = levelItem.getHashtagFr();
                break;
            }
            default:
            case "en": {
                hashtag = levelItem.getHashtagEn();
                break;
            }
        }
        return hashtag;
    }

    /**
     * Same language rule as the LevelItem overload, applied to a single body part.
     */
    public static String getHashtagByLanguage(BodyPart bodyPart) {
        String currentLanguage = LocalizationUtil.Companion.getCurrentLanguage();
        String hashtag;
        switch (currentLanguage) {
            case "de": {
                hashtag = bodyPart.getHashtagDe();
                break;
            }
            case "fr": {
                hashtag = bodyPart.getHashtagFr();
                break;
            }
            default:
            case "en": {
                hashtag = bodyPart.getHashtagEn();
                break;
            }
        }
        return hashtag;
    }


    /**
     * Reads the asset into a buffer sized by available() and decodes it as UTF-8. On an I/O error
     * it prints the trace and returns null.
     */
    public static String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("bodyParts.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }

    /**
     * Finds the level item that holds a selection. Front and back whole-body selections with an
     * undefined side map straight to the first two items of level 0, so the JSON must keep the
     * front item before the back item there. Otherwise levels are scanned in order, and the first
     * item whose view ends with the selection's view and that contains a part with the same id and
     * side wins. Returns null when nothing matches.
     */
    public static LevelItem getBodyItem(Context context, SimpleBodyPart simpleBodyPart) {
        List<Body> body = getInstance(context);
        if (simpleBodyPart.frontBackSide.equals("FRONT") && simpleBodyPart.leftRightSide.name().equals("UNDEFINED") && simpleBodyPart.tordetecBodyPartId == TORDETEC_BODY_PART_ID_WHOLE_BODY) {
            return body.get(0).levelItems.get(0);
        }
        if (simpleBodyPart.frontBackSide.equals("BACK") && simpleBodyPart.leftRightSide.name().equals("UNDEFINED") && simpleBodyPart.tordetecBodyPartId == TORDETEC_BODY_PART_ID_WHOLE_BODY) {
            return body.get(0).levelItems.get(1);
        }
        for (int i = 0; i < body.size(); i++) {
            for (LevelItem levelItem : body.get(i).levelItems) {
                for (BodyPart bodyPart1 : levelItem.bodyParts) {
                    // endsWith, unlike equals, also accepts an item view that merely ends with the
                    // wanted text.
                    if (levelItem.frontBackSide.endsWith(simpleBodyPart.frontBackSide) && simpleBodyPart.leftRightSide.equals(bodyPart1.left_right_side) && bodyPart1.id == simpleBodyPart.tordetecBodyPartId) {
                        return levelItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Resolves a selection to a BodyPart. A missing side or view is filled in on the caller's
     * object itself (UNDEFINED and FRONT), so this call changes its argument.
     */
    public static BodyPart getSelectedPath(Context context, SimpleBodyPart simpleBodyPart) {

        if (simpleBodyPart.leftRightSide == null) {
            simpleBodyPart.leftRightSide = Sides.UNDEFINED;
        }
        if (simpleBodyPart.frontBackSide == null) {
            simpleBodyPart.frontBackSide = "FRONT";
        }
        List<Body> body = getInstance(context);
        try {
            // No stored part exists for the whole body, so a new BodyPart is built from the
            // level-0 item of the same view, copying its group and hashtags. Any exception here is
            // printed, and the general search below runs instead.
            if (simpleBodyPart.tordetecBodyPartId == TORDETEC_BODY_PART_ID_WHOLE_BODY) {
                for (LevelItem levelItem : body.get(0).levelItems) {
                    if (levelItem.frontBackSide.equals(simpleBodyPart.frontBackSide)) {
                        BodyPart item = new BodyPart();
                        item.id = simpleBodyPart.tordetecBodyPartId;
                        item.left_right_side = simpleBodyPart.leftRightSide;
                        item.htgroup = levelItem.getHtGroup();
                        item.hashtag_en = levelItem.getHashtagEn();
                        item.hashtag_de = levelItem.getHashtagDe();
                        item.hashtag_fr = levelItem.getHashtagFr();
                        return item;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Searches levels 0 to 9 and returns the first part on the matching view with an equal
        // side and id. For example, id 12 on the LEFT of the BACK view matches only a part with id
        // 12 and side LEFT inside a BACK item.
        for (int i = 0; i <= 9; i++) {
            for (LevelItem levelItem : body.get(i).levelItems) {
                if (levelItem.frontBackSide.equals(simpleBodyPart.frontBackSide)) {
                    for (BodyPart bodyPart1 : levelItem.bodyParts) {
                        if (bodyPart1.left_right_side.equals(simpleBodyPart.leftRightSide) && bodyPart1.id == simpleBodyPart.tordetecBodyPartId) {
                            return bodyPart1;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Flattens the parts of every level into a new list; the list is fresh, but the parts are the
     * cached objects.
     */
    static List<BodyPart> getBodyAllParts(Context context) {
        List<BodyPart> parts = new ArrayList<>();
        for (Body item : getInstance(context)) {
            for (LevelItem levelItem : item.levelItems) {
                parts.addAll(levelItem.bodyParts);
            }
        }
        return parts;
    }

    /**
     * Collects level items from all levels in file order; as with getBodyAllParts, the returned
     * items are the cached ones.
     */
    static List<LevelItem> getAllLevelItems(Context context) {
        List<LevelItem> items = new ArrayList<>();
        for (Body item : getInstance(context)) {
            items.addAll(item.levelItems);
        }
        return items;
    }

    /**
     * Gson maps the JSON strings LEFT, RIGHT and UNDEFINED to these constants. Their ordinals are
     * also written to parcels and packed into getUnicId, so reordering the constants changes both.
     */
    public enum Sides {
        @SerializedName("LEFT")
        LEFT,
        @SerializedName("RIGHT")
        RIGHT,
        @SerializedName("UNDEFINED")
        UNDEFINED;
    }

    /**
     * One view of a level, with image names, labels and parts, plus the group and hashtags used
     * when the whole item is picked.
     */
    public static class LevelItem implements Parcelable {
        public String frontBackSide;
        public String fullImageName;
        public String wholeLevelItemSelectionId;
        public String fullImageSelectedName;
        public String leftLableText;
        public String rightLableText;
        public List<BodyPart> bodyParts;
        public int htgroup;
        public String hashtag_en;
        public String hashtag_de;
        public String hashtag_fr;

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.frontBackSide);
            dest.writeString(this.fullImageName);
            dest.writeString(this.wholeLevelItemSelectionId);
            dest.writeString(this.fullImageSelectedName);
            dest.writeString(this.leftLableText);
            dest.writeString(this.rightLableText);
            dest.writeTypedList(this.bodyParts);
            dest.writeInt(this.htgroup);
            dest.writeString(this.hashtag_en);
            dest.writeString(this.hashtag_de);
            dest.writeString(this.hashtag_fr);
        }

        public LevelItem() {
        }

        protected LevelItem(Parcel in) {
            this.frontBackSide = in.readString();
            this.fullImageName = in.readString();
            this.wholeLevelItemSelectionId = in.readString();
            this.fullImageSelectedName = in.readString();
            this.leftLableText = in.readString();
            this.rightLableText = in.readString();
            // Parts are rebuilt through BodyPart.CREATOR, so each follows BodyPart's own parcel
            // layout.
            this.bodyParts = in.createTypedArrayList(BodyPart.CREATOR);
            this.htgroup = in.readInt();
            this.hashtag_en = in.readString();
            this.hashtag_de = in.readString();
            this.hashtag_fr = in.readString();
        }

        public static final Parcelable.Creator<LevelItem> CREATOR = new Parcelable.Creator<LevelItem>() {
            @Override
            public LevelItem createFromParcel(Parcel source) {
                return new LevelItem(source);
            }

            @Override
            public LevelItem[] newArray(int size) {
                return new LevelItem[size];
            }
        };

        public int getHtGroup() {
            return htgroup;
        }

        public String getHashtagEn() {
            return hashtag_en;
        }

        public String getHashtagDe() {
            return hashtag_de;
        }

        public String getHashtagFr() {
            return hashtag_fr;
        }

        public void setHtGroup(int htgroup) {
            this.htgroup = htgroup;
        }

        public void setHashtagEn(String hashtag_en) {
            this.hashtag_en = hashtag_en;
        }

        public void setHashtagDe(String hashtag_de) {
            this.hashtag_de = hashtag_de;
        }

        public void setHashtagFr(String hashtag_fr) {
            this.hashtag_fr = hashtag_fr;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Compact Serializable reference to a selection, holding only what the lookups in Body need to
     * find the full item or part again.
     */
    public static class SimpleBodyPart implements Serializable {
        @Expose
        public int tordetecBodyPartId;
        @Expose
        public Body.Sides leftRightSide;
        @Expose
        public String frontBackSide;

        /**
         * With a part, its id and side are copied. Without one, the whole item is selected: its
         * wholeLevelItemSelectionId must parse as an int or a NumberFormatException is thrown, and
         * the side becomes UNDEFINED. The view is taken from the item in both cases.
         */
        public SimpleBodyPart(LevelItem item, BodyPart part) {
            if (part != null) {
                tordetecBodyPartId = part.id;
                leftRightSide = part.left_right_side;
            } else {
                tordetecBodyPartId = Integer.parseInt(item.wholeLevelItemSelectionId);
                leftRightSide = Sides.UNDEFINED;
            }
            frontBackSide = item.frontBackSide;
        }

        public SimpleBodyPart() {
        }
    }


    public static class BodyPart implements Parcelable {
        public int id;
        public String name;
        public Body.Sides left_right_side;
        public String image_name;
        public BodyPoint position;
        public List<BodyPoint> boundingPoints;
        public String sublevel;
        public int htgroup;
        public String hashtag_en;
        public String hashtag_de;
        public String hashtag_fr;

        /**
         * Outline built lazily by toPolygon and then kept; it is not written to parcels, so a part
         * read from a parcel builds it again.
         */
        private Polygon polygon;

        /**
         * Ids below 256 stay clear of the side bits. Id 5 gives 5 on LEFT (ordinal 0), 5 | 256 =
         * 261 on RIGHT, and 5 | 512 = 517 on UNDEFINED.
         */
        public int getUnicId() {
            // side ordinal is packed into the bits above the id
            return this.id | (this.left_right_side.ordinal() << 8);
        }

        /**
         * Coordinates are truncated to int and the polygon is built only once, so scaling
         * boundingPoints after the first call does not change the cached outline.
         */
        public Polygon toPolygon() {
            if (polygon == null) {
                int[] xs = new int[this.boundingPoints.size()];
                int[] ys = new int[this.boundingPoints.size()];
                for (int i = 0; i < this.boundingPoints.size(); i++) {
                    xs[i] = (int) this.boundingPoints.get(i).x;
                    ys[i] = (int) this.boundingPoints.get(i).y;
                }
                polygon = new Polygon(xs, ys, this.boundingPoints.size());
            }

            return polygon;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.id);
            dest.writeString(this.name);
            // A null side is stored as -1 and read back as null; other values are ordinals that
            // the reader maps through Sides.values().
            dest.writeInt(this.left_right_side == null ? -1 : this.left_right_side.ordinal());
            dest.writeString(this.image_name);
            dest.writeParcelable(this.position, flags);
            dest.writeTypedList(this.boundingPoints);
            dest.writeString(this.sublevel);
            dest.writeInt(this.htgroup);
            dest.writeString(this.hashtag_en);
            dest.writeString(this.hashtag_de);
            dest.writeString(this.hashtag_fr);
        }

        public BodyPart() {
        }

        protected BodyPart(Parcel in) {
            this.id = in.readInt();
            this.name = in.readString();
            int tmpLeft_right_side = in.readInt();
            this.left_right_side = tmpLeft_right_side == -1 ? null : Body.Sides.values()[tmpLeft_right_side];
            this.image_name = in.readString();
            // Reads must follow the write order: id, name, side, image, position, outline,
            // sublevel, group, then the three hashtags.
            this.position = in.readParcelable(BodyPoint.class.getClassLoader());
            this.boundingPoints = in.createTypedArrayList(BodyPoint.CREATOR);
            this.sublevel = in.readString();
            this.htgroup = in.readInt();
            this.hashtag_en = in.readString();
            this.hashtag_de = in.readString();
            this.hashtag_fr = in.readString();

        }

        public static final Parcelable.Creator<BodyPart> CREATOR = new Parcelable.Creator<BodyPart>() {
            @Override
            public BodyPart createFromParcel(Parcel source) {
                return new BodyPart(source);
            }

            @Override
            public BodyPart[] newArray(int size) {
                return new BodyPart[size];
            }
        };

        public int getHtGroup() {
            return htgroup;
        }

        public String getHashtagEn() {
            return hashtag_en;
        }

        public String getHashtagDe() {
            return hashtag_de;
        }

        public String getHashtagFr() {
            return hashtag_fr;
        }

        public void setHtGroup(int htgroup) {
            this.htgroup = htgroup;
        }

        public void setHashtagEn(String hashtag_en) {
            this.hashtag_en = hashtag_en;
        }

        public void setHashtagDe(String hashtag_de) {
            this.hashtag_de = hashtag_de;
        }

        public void setHashtagFr(String hashtag_fr) {
            this.hashtag_fr = hashtag_fr;
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * Integer polygon given as parallel x and y arrays with polySides vertices; the arrays are
     * stored as passed, so later writes to them change the shape.
     */
    public static class Polygon {
        private int polySides;
        private int[] polyX;
        private int[] polyY;

        public Polygon(int[] px, int[] py, int ps) {
            this.polyX = px;
            this.polyY = py;
            this.polySides = ps;
        }

        /**
         * Even-odd ray test. For each edge that straddles the row y, it finds where the edge meets
         * that row and flips the result if that point lies left of x. For the square
         * (0,0),(10,0),(10,10),(0,10) and the point (5,5), only the left edge meets the row, at x
         * = 0 < 5, so one flip gives true. The straddle check keeps the two y values different, so
         * the division never divides by zero.
         */
        public boolean contains(int x, int y) {
            boolean result = false;
            int n = polySides;
            for (int i = 0, j = n - 1; i < n; j = i++) {
                if ((polyY[i] < y && polyY[j] >= y)
                        || (polyY[j] < y && polyY[i] >= y)) {
                    if ((polyX[i] + (float) (y - polyY[i]) / (polyY[j] - polyY[i]) * (polyX[j] - polyX[i]) < x)) {
                        result = !result;
                    }
                }
            }
            return result;
        }
    }

    /**
     * Point in image coordinates; scale and scaleAndMove change it in place.
     */
    public static class BodyPoint implements Parcelable {
        public float x;
        public float y;

        public PointF toPointF() {
            return new PointF(this.x, this.y);
        }

        public Point toPoint() {
            // The int cast truncates toward zero, so 2.9 becomes 2 and -2.9 becomes -2.
            return new Point((int) this.x, (int) this.y);
        }

        public void scale(float scale) {
            this.x *= scale;
            this.y *= scale;
        }

        /**
         * Scales about the origin first, then shifts: with scale 2 and offset (10, 0), the point
         * (3, 4) becomes (16, 8).
         */
        public void scaleAndMove(float scale, float offsetX, float offsetY) {
            this.x = this.x * scale + offsetX;
            this.y = this.y * scale + offsetY;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.x);
            dest.writeFloat(this.y);
        }

        public BodyPoint() {
        }

        BodyPoint(Parcel in) {
            this.x = in.readFloat();
            this.y = in.readFloat();
        }

        public static final Parcelable.Creator<BodyPoint> CREATOR = new Parcelable.Creator<BodyPoint>() {
            @Override
            public BodyPoint createFromParcel(Parcel source) {
                return new BodyPoint(source);
            }

            @Override
            public BodyPoint[] newArray(int size) {
                return new BodyPoint[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }


}
