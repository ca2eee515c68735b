package unnamed;

// The pager side of a tab layout: DslTabLayout asks it for the current page and tells it which page to show.
public interface PageSelector {
    int getCurrentItem();

    void selectPage(int lastPage, int currentPage, boolean settling, boolean fromUser);
}
