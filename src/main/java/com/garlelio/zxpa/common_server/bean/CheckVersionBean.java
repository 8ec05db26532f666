/*
 * Holds the version check reply. Its DataBean, with a download url and a version code, is also
 * Parcelable, so it can travel inside an Intent or Bundle. The parcel form writes and reads the
 * two fields in one fixed order, and the outer reply is not itself Parcelable.
 */
package com.garlelio.zxpa.common_server.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.example.fansonlib.a.BaseEntity;

/**
 * Reply of config/check_version: {code, message, data}; code 1 is success.
 */
public class CheckVersionBean extends BaseEntity {

    /**
     * Stays 0 when absent, which callers must not read as success (1).
     */
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Handed from CheckVersionService to the settings screen in a broadcast, as a Parcelable.
     */
    public static class DataBean extends BaseEntity implements Parcelable {

        /**
         * Rebuilds a DataBean by reading fields in the exact order writeToParcel wrote them, the
         * string first and then the int. Reordering either side mixes the values up.
         */
        public static final Creator<DataBean> CREATOR = new Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel in) {
                DataBean bean = new DataBean();
                bean.download_url = in.readString();
                bean.version_code = in.readInt();
                return bean;
            }

            @Override
            public DataBean[] newArray(int size) {
                return new DataBean[size];
            }
        };

        private String download_url;
        private int version_code;

        @Override
        public int describeContents() {
            // 0 because the bean holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order here must match createFromParcel. A new field has to be appended to both
            // methods at the same position.
            dest.writeString(download_url);
            dest.writeInt(version_code);
        }

        public String getDownload_url() {
            return download_url;
        }

        public int getVersion_code() {
            return version_code;
        }
    }
}
