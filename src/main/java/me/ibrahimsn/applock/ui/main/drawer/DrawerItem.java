/*
 * Holds the row data for the drawer list: a menu item carries icon, title and description values,
 * a show-status flag and a mutable status index, while a header carries only a title value. Both
 * extend the empty base type so one array can mix them, and the adapter tells them apart by
 * position rather than by type.
 */
package me.ibrahimsn.applock.ui.main.drawer;

class DrawerItem {

    public static class DrawerMenuItem extends DrawerItem {

        private final Integer iconRes;
        private final Boolean showStatus;
        private final Integer titleRes;
        private final Integer descriptionRes;

        /**
         * The only mutable field; it is read when binding the status icon and changed through
         * setStatusIndex.
         */
        private Integer statusIndex;

        DrawerMenuItem(
                Integer iconRes, Boolean showStatus, Integer statusIndex,
                Integer titleRes, Integer descriptionRes) {
            this.iconRes = iconRes;
            this.showStatus = showStatus;
            this.statusIndex = statusIndex;
            this.titleRes = titleRes;
            this.descriptionRes = descriptionRes;
        }

        public Integer getIconRes() {
            return iconRes;
        }

        public void setStatusIndex(Integer statusIndex) {
            this.statusIndex = statusIndex;
        }

        public Boolean getShowStatus() {
            return showStatus;
        }

        public Integer getStatusIndex() {
            return statusIndex;
        }

        public Integer getTitleRes() {
            return titleRes;
        }

        public Integer getDescriptionRes() {
            return descriptionRes;
        }

    }

    public static class DrawerMenuHeader extends DrawerItem {

        private final Integer titleRes;

        DrawerMenuHeader(Integer titleRes) {
            this.titleRes = titleRes;
        }

        public Integer getTitleRes() {
            return titleRes;
        }

    }

}
