/*
 * Binds one news item layout to a BaseNews object. The constructor collects the layout's views,
 * setNews stores the object and marks it dirty, and a later executeBindings pass copies its fields
 * into the views. A long of dirty bits is shared between the setter, the change callback and
 * executeBindings, and every access to it is guarded by the binding's own lock. Bit 1 means the
 * news changed and bit 2 means a full refresh, and views are written only when one of these is
 * set. The static inflate and bind methods create the binding from a layout or an existing root
 * view.
 */
package com.lorvarel.content.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvarel.content.R;
import com.lorvarel.content.bean.news.BaseNews;
import com.lorvarel.content.bean.news.Comment;
import com.lorvarel.content.bean.news.Good;
import com.lorvarel.content.custom.praise.PraiseListView;
import com.lorvarel.widget.view.CustomSimpleDraweeView;
import com.lorvarel.widget.view.adapterView.GridViewInScrollView;
import com.lorvarel.widget.view.adapterView.ListViewInScrollView;

import java.util.List;

public class ItemNewsBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids that have no binding tag to their slot in the bindings array, indexes 7 to 12;
     * slots 0 to 6 are found through the binding tags on the bound views.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.all_content, 7);
        sViewsWithIds.put(R.id.grid_view, 8);
        sViewsWithIds.put(R.id.chat, 9);
        sViewsWithIds.put(R.id.comment_layout, 10);
        sViewsWithIds.put(R.id.goods, 11);
        sViewsWithIds.put(R.id.list_view, 12);
    }

    public final TextView allContent;
    public final ImageView chat;
    public final LinearLayout commentLayout;
    public final TextView content;
    public final TextView deleteNews;
    public final PraiseListView goods;
    public final GridViewInScrollView gridView;
    public final CustomSimpleDraweeView headImage;
    public final ListViewInScrollView listView;
    /**
     * Bit 1 is set when the news object or its observed field changes and bit 2 by invalidateAll;
     * executeBindings reads and clears the whole value under the lock.
     */
    private long mDirtyFlags;
    private BaseNews mNews;
    private final LinearLayout mboundView0;
    private final TextView mboundView2;
    private final TextView mboundView4;
    private final View mboundView6;

    public ItemNewsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // The all-ones value is replaced at once by invalidateAll below, which leaves only bit 2
        // set.
        this.mDirtyFlags = -1;
        // Walks the view tree once and fills 13 slots, each view placed either by its binding tag
        // or through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.allContent = (TextView) bindings[7];
        this.chat = (ImageView) bindings[9];
        this.commentLayout = (LinearLayout) bindings[10];
        this.content = (TextView) bindings[3];
        this.content.setTag(null);
        this.deleteNews = (TextView) bindings[5];
        this.deleteNews.setTag(null);
        this.goods = (PraiseListView) bindings[11];
        this.gridView = (GridViewInScrollView) bindings[8];
        this.headImage = (CustomSimpleDraweeView) bindings[1];
        this.headImage.setTag(null);
        this.listView = (ListViewInScrollView) bindings[12];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (View) bindings[6];
        this.mboundView6.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Schedules the first bind, so views are filled even before setNews; with a null news the
        // texts become null, and deleteNews and mboundView6 both become GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 alone is enough because every update step in executeBindings tests the mask 3,
            // which covers bits 1 and 2.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 62 is the only one accepted; any other id returns false and changes
            // nothing.
            case 62:
                setNews((BaseNews) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setNews(BaseNews News) {
        // Registers the object in observer slot 0 so its change notifications reach onFieldChange
        // and then onChangeNews.
        updateRegistration(0, News);
        this.mNews = News;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies observers of this binding and schedules a rebind instead of writing the views
        // now.
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public BaseNews getNews() {
        return this.mNews;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeNews((BaseNews) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeNews(BaseNews News, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the news dirty; any other field id returns false and causes no
            // rebind.
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and clearing under the lock means a change that arrives during this pass sets
        // fresh bits and is picked up by the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        BaseNews news = this.mNews;
        List<Comment> newsCommentList = null;
        boolean newsCommentListIsNull = false;
        boolean newsNoPraise = false;
        int newsIsEmptyViewGone = 0;
        int newsCommentListSize = 0;
        boolean newsIsOwner = false;
        boolean newsPraiseListIsNull = false;
        String newsContent = null;
        List<Good> newsPraiseList = null;
        int newsIsOwnerViewGone = 0;
        boolean newsCommentListIsEmpty = false;
        boolean newsPraiseListIsEmpty = false;
        boolean newsNoPraiseOrNoCommentList = false;
        int newsPraiseListSize = 0;
        String newsTeacherName = null;
        String newsTimeText = null;
        String newsHeadPortrait = null;
        // Bits above 3 are local markers that record which branch was taken and decide which later
        // lookups run; nothing below runs unless bit 1 or 2 was set.
        if ((3 & dirtyFlags) != 0) {
            // With a null news every value keeps its default: null texts, isOwner false and a null
            // praise list.
            if (news != null) {
                newsIsOwner = news.isOwner();
                newsContent = news.getContent();
                newsPraiseList = news.getPraiseList();
                newsTeacherName = news.getTeacherName();
                newsTimeText = news.getTimeText();
                newsHeadPortrait = news.getHeadPortrait();
            }
            if ((3 & dirtyFlags) != 0) {
                if (newsIsOwner) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            }
            // 0 is View.VISIBLE and 8 is View.GONE, so the delete view shows only for the owner.
            newsIsOwnerViewGone = newsIsOwner ? 0 : 8;
            if (newsPraiseList == null) {
                newsPraiseListIsNull = true;
            } else {
                newsPraiseListIsNull = false;
            }
            if ((3 & dirtyFlags) != 0) {
                if (newsPraiseListIsNull) {
                    dirtyFlags |= 32;
                } else {
                    dirtyFlags |= 16;
                }
            }
        }
        // The praise list is sized only when it is non-null, which is what bit 16 records.
        if ((16 & dirtyFlags) != 0) {
            if (newsPraiseList != null) {
                newsPraiseListSize = newsPraiseList.size();
            }
            if (newsPraiseListSize == 0) {
                newsPraiseListIsEmpty = true;
            } else {
                newsPraiseListIsEmpty = false;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            if (newsPraiseListIsNull) {
                newsNoPraise = true;
            } else {
                newsNoPraise = newsPraiseListIsEmpty;
            }
            if ((3 & dirtyFlags) != 0) {
                if (newsNoPraise) {
                    dirtyFlags |= 2048;
                } else {
                    dirtyFlags |= 1024;
                }
            }
        }
        // The comment list is read only when there are praises (bit 1024); with no praises the
        // item already counts as empty, so the lookup is skipped.
        if ((1024 & dirtyFlags) != 0) {
            if (news != null) {
                newsCommentList = news.getCommentList();
            }
            if (newsCommentList == null) {
                newsCommentListIsNull = true;
            } else {
                newsCommentListIsNull = false;
            }
        }
        if ((3 & dirtyFlags) != 0) {
            if (newsNoPraise) {
                newsNoPraiseOrNoCommentList = true;
            } else {
                newsNoPraiseOrNoCommentList = newsCommentListIsNull;
            }
            if ((3 & dirtyFlags) != 0) {
                if (newsNoPraiseOrNoCommentList) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
        }
        // The comment list is sized only when there are praises and the comment list is non-null
        // (bit 4).
        if ((4 & dirtyFlags) != 0) {
            if (news != null) {
                newsCommentList = news.getCommentList();
            }
            if (newsCommentList != null) {
                newsCommentListSize = newsCommentList.size();
            }
            if (newsCommentListSize == 0) {
                newsCommentListIsEmpty = true;
            } else {
                newsCommentListIsEmpty = false;
            }
        }
        // Example: 2 praises and an empty comment list give newsNoPraise false,
        // newsCommentListIsNull false and newsCommentListIsEmpty true, so newsIsEmpty is true and
        // the view is set to 8.
        if ((3 & dirtyFlags) != 0) {
            boolean newsIsEmpty;
            if (newsNoPraiseOrNoCommentList) {
                newsIsEmpty = true;
            } else {
                newsIsEmpty = newsCommentListIsEmpty;
            }
            if ((3 & dirtyFlags) != 0) {
                if (newsIsEmpty) {
                    dirtyFlags |= 128;
                } else {
                    dirtyFlags |= 64;
                }
            }
            // Hidden when the news has no praises or no comments
            newsIsEmptyViewGone = newsIsEmpty ? 8 : 0;
        }
        // All six values are written together whenever bit 1 or 2 was set; the list, grid, praise
        // and comment views are not set by this binding.
        if ((3 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.content, newsContent);
            this.deleteNews.setVisibility(newsIsOwnerViewGone);
            this.headImage.setImageUrl(newsHeadPortrait);
            TextViewBindingAdapter.setText(this.mboundView2, newsTeacherName);
            TextViewBindingAdapter.setText(this.mboundView4, newsTimeText);
            this.mboundView6.setVisibility(newsIsEmptyViewGone);
        }
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        // DataBindingUtil inflates the layout and returns the binding registered for it, which the
        // cast takes to be this class.
        return (ItemNewsBinding) DataBindingUtil.inflate(inflater, R.layout.item_news, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, then binds the new root through the tag
        // check in bind.
        return bind(inflater.inflate(R.layout.item_news, null, false), component);
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNewsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // The root must carry this layout's binding tag; a root with any other tag throws a
        // RuntimeException naming that tag.
        if ("layout/item_news_0".equals(view.getTag())) {
            return new ItemNewsBinding(component, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
