/*
 * Carries a statistics summary (a date, a count and four amount strings) with a list of per-record
 * rows, and lets both levels pass between Android components as Parcelable. The outer
 * writeToParcel writes its scalar fields and then hands the records list to Parcel.writeList,
 * which writes each RecordsDTO through that row's own writeToParcel. The protected Parcel
 * constructor, reached through CREATOR, and readFromParcel read the same sequence back. Field
 * order is the wire format, so the write path and both read paths must list fields in the same
 * order, and a new field has to go into all three at the same position.
 */
package com.eltatix.businesscircle.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FuliStatisticsScreenView implements Parcelable {
    private String date;
    private Integer count;
    /**
     * Amounts are held as String, so this class neither parses nor validates them; any numeric
     * work falls to the caller.
     */
    private String amount;
    private String cashAmount;
    private String frozenAmount;
    private String superAmount;
    /**
     * May be null when the object is built through the no-arg constructor and setters, but after
     * unparceling it is always a fresh ArrayList.
     */
    private List<RecordsDTO> records;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCashAmount() {
        return cashAmount;
    }

    public void setCashAmount(String cashAmount) {
        this.cashAmount = cashAmount;
    }

    public String getFrozenAmount() {
        return frozenAmount;
    }

    public void setFrozenAmount(String frozenAmount) {
        this.frozenAmount = frozenAmount;
    }

    public String getSuperAmount() {
        return superAmount;
    }

    public void setSuperAmount(String superAmount) {
        this.superAmount = superAmount;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this object.
     */
    public List<RecordsDTO> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsDTO> records) {
        this.records = records;
    }

    @Override
    public String toString() {
        return "FuliStatisticsScreenView{" +
                "date='" + date + '\'' +
                ", count=" + count +
                ", amount='" + amount + '\'' +
                ", cashAmount='" + cashAmount + '\'' +
                ", frozenAmount='" + frozenAmount + '\'' +
                ", superAmount='" + superAmount + '\'' +
                ", records=" + records +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, so no special contents flag is
        // needed.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        // writeValue is used instead of writeInt so that a null count survives: it writes a type
        // tag before the value, and readValue returns null for that tag.
        dest.writeValue(this.count);
        dest.writeString(this.amount);
        dest.writeString(this.cashAmount);
        dest.writeString(this.frozenAmount);
        dest.writeString(this.superAmount);
        // Each element is written with a type tag and, being Parcelable, with its class name and
        // then its own writeToParcel output; the reading side needs RecordsDTO's class loader to
        // resolve that name.
        dest.writeList(this.records);
    }

    /**
     * Refills an existing instance from a parcel produced by writeToParcel; it repeats the
     * constructor's read sequence, so the two must change together.
     */
    public void readFromParcel(Parcel source) {
        this.date = source.readString();
        // The cast is needed because readValue returns Object; the result is null when a null
        // count was written.
        this.count = (Integer) source.readValue(Integer.class.getClassLoader());
        this.amount = source.readString();
        this.cashAmount = source.readString();
        this.frozenAmount = source.readString();
        this.superAmount = source.readString();
        // A new list is created before readList, which appends into the list it is given, so
        // records is never null after reading and no old entries are carried over.
        this.records = new ArrayList<RecordsDTO>();
        source.readList(this.records, RecordsDTO.class.getClassLoader());
    }

    public FuliStatisticsScreenView() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; reading out of order would
     * assign values to the wrong fields or misread the rest of the stream.
     */
    protected FuliStatisticsScreenView(Parcel in) {
        this.date = in.readString();
        this.count = (Integer) in.readValue(Integer.class.getClassLoader());
        this.amount = in.readString();
        this.cashAmount = in.readString();
        this.frozenAmount = in.readString();
        this.superAmount = in.readString();
        this.records = new ArrayList<RecordsDTO>();
        in.readList(this.records, RecordsDTO.class.getClassLoader());
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR; Parcel uses it to
     * rebuild instances, and newArray allocates a typed array of nulls for array reads.
     */
    public static final Parcelable.Creator<FuliStatisticsScreenView> CREATOR = new Parcelable.Creator<FuliStatisticsScreenView>() {
        @Override
        public FuliStatisticsScreenView createFromParcel(Parcel source) {
            return new FuliStatisticsScreenView(source);
        }

        @Override
        public FuliStatisticsScreenView[] newArray(int size) {
            return new FuliStatisticsScreenView[size];
        }
    };

    /**
     * One row of the records list, with the same amount strings as the summary plus an id and a
     * creation time; it is Parcelable on its own so the outer list can carry it.
     */
    public static class RecordsDTO implements Parcelable {
        private Integer id;
        private String date;
        private String amount;
        private String cashAmount;
        private String frozenAmount;
        private String superAmount;
        private String createTime;

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public String getFrozenAmount() {
            return frozenAmount;
        }

        public void setFrozenAmount(String frozenAmount) {
            this.frozenAmount = frozenAmount;
        }

        public String getSuperAmount() {
            return superAmount;
        }

        public void setSuperAmount(String superAmount) {
            this.superAmount = superAmount;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // id goes first through writeValue so a null Integer round-trips, and createTime is
            // last; both read paths follow this order.
            dest.writeValue(this.id);
            dest.writeString(this.date);
            dest.writeString(this.amount);
            dest.writeString(this.cashAmount);
            dest.writeString(this.frozenAmount);
            dest.writeString(this.superAmount);
            dest.writeString(this.createTime);
        }

        public void readFromParcel(Parcel source) {
            this.id = (Integer) source.readValue(Integer.class.getClassLoader());
            this.date = source.readString();
            this.amount = source.readString();
            this.cashAmount = source.readString();
            this.frozenAmount = source.readString();
            this.superAmount = source.readString();
            this.createTime = source.readString();
        }

        public RecordsDTO() {
        }

        /**
         * Called only from this class's CREATOR, including when the outer readList rebuilds each
         * row, and mirrors readFromParcel field for field.
         */
        protected RecordsDTO(Parcel in) {
            this.id = (Integer) in.readValue(Integer.class.getClassLoader());
            this.date = in.readString();
            this.amount = in.readString();
            this.cashAmount = in.readString();
            this.frozenAmount = in.readString();
            this.superAmount = in.readString();
            this.createTime = in.readString();
        }

        public static final Parcelable.Creator<RecordsDTO> CREATOR = new Parcelable.Creator<RecordsDTO>() {
            @Override
            public RecordsDTO createFromParcel(Parcel source) {
                return new RecordsDTO(source);
            }

            @Override
            public RecordsDTO[] newArray(int size) {
                return new RecordsDTO[size];
            }
        };

        @Override
        public String toString() {
            return "RecordsDTO{" +
                    "id=" + id +
                    ", date='" + date + '\'' +
                    ", amount='" + amount + '\'' +
                    ", cashAmount='" + cashAmount + '\'' +
                    ", frozenAmount='" + frozenAmount + '\'' +
                    ", superAmount='" + superAmount + '\'' +
                    ", createTime='" + createTime + '\'' +
                    '}';
        }
    }
}
