package unnamed

/** BRVAH's MultiItemEntity under the name the decompiler gave it: a row that tells its adapter its view type. */
interface ListItem {
    val itemType: Int
}
