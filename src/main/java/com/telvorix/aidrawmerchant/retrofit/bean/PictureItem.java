/*
 * Describes a picture entry with a bucket name, a Uri or a file path, and a selection flag.
 * android.net.Uri does not implement Serializable, so custom writeObject and readObject store it
 * as a string under an explicitly declared stream layout. Each of the two constructors fills
 * either uri or filePath, while the builder can set both. All fields are public and can be changed
 * directly.
 */
package com.telvorix.aidrawmerchant.retrofit.bean;

import android.net.Uri;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamField;
import java.io.Serializable;

public class PictureItem implements Serializable {
    //    名称
    public String bucketName;
    // 文件链接
    public Uri uri;

    //    文件路径
    public String filePath;
    //  是否被选择
    public boolean isSelected;

    /**
     * The uri entry is declared as a String, so writeObject must convert it before the put. The
     * names and types here must match the put and get calls, or serialization fails at runtime.
     */
    private static final ObjectStreamField[] serialPersistentFields = {
            new ObjectStreamField("bucketName", String.class),
            new ObjectStreamField("uri", String.class),
            new ObjectStreamField("filePath", String.class),
            new ObjectStreamField("isSelected", boolean.class)
    };

    private void writeObject(ObjectOutputStream out) throws IOException {
        ObjectOutputStream.PutField fields = out.putFields();
        fields.put("bucketName", bucketName);
        // Null stays null; otherwise the Uri is written as uri.toString().
        fields.put("uri", uri == null ? null : uri.toString());
        fields.put("filePath", filePath);
        fields.put("isSelected", isSelected);
        // writeFields must come after the puts, or the values never reach the stream.
        out.writeFields();
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        ObjectInputStream.GetField fields = in.readFields();
        bucketName = (String) fields.get("bucketName", null);
        Object uriValue = fields.get("uri", null);
        // Rebuilds the Uri with Uri.parse from the stored string, so the restored value matches in
        // string form but is a new object.
        uri = uriValue == null ? null : Uri.parse(uriValue.toString());
        filePath = (String) fields.get("filePath", null);
        // Falls back to false when the stream has no value for this field.
        isSelected = fields.get("isSelected", false);
    }

    public PictureItem(String bucketName, Uri uri, boolean isSelected) {
        // filePath stays null with this constructor.
        this.bucketName = bucketName;
        this.uri = uri;
        this.isSelected = isSelected;
    }

    public PictureItem(String bucketName, String filePath, boolean isSelected) {
        // uri stays null with this constructor.
        this.bucketName = bucketName;
        this.filePath = filePath;
        this.isSelected = isSelected;
    }

    public static final class PictureItemBuilder {
        public String bucketName;
        public Uri uri;
        public String filePath;
        public boolean isSelected;

        /**
         * The constructor is private, so builders come only from aPictureItem.
         */
        private PictureItemBuilder() {
        }

        public static PictureItemBuilder aPictureItem() {
            return new PictureItemBuilder();
        }

        public PictureItemBuilder withBucketName(String bucketName) {
            this.bucketName = bucketName;
            return this;
        }

        public PictureItemBuilder withUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public PictureItemBuilder withFilePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public PictureItemBuilder withIsSelected(boolean isSelected) {
            this.isSelected = isSelected;
            return this;
        }

        public PictureItem build() {
            // Goes through the Uri constructor and then sets filePath, so a built item can hold
            // both a uri and a path.
            PictureItem pictureItem = new PictureItem(this.bucketName, this.uri, this.isSelected);
            pictureItem.filePath = this.filePath;
            return pictureItem;
        }
    }
}
