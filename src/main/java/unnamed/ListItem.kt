package unnamed

/** BRVAH's MultiItemEntity under another name: a row that tells its adapter its view type. */
interface ListItem {
    val itemType: Int
}
