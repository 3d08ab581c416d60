// Stand-in for me.yokeyword.indexablerv.IndexableEntity of IndexableRecyclerView (not served by any
// registry): an item of an indexed list; getFieldIndexBy() is the text it is grouped and sorted by.
package me.yokeyword.indexablerv;

public interface IndexableEntity {
    String getFieldIndexBy();

    void setFieldIndexBy(String indexField);

    void setFieldPinyinIndexBy(String pinyin);
}
