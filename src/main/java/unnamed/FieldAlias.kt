package unnamed

/** Gson's SerializedName under another name: the JSON name of an entity field. */
typealias FieldAlias = com.google.gson.annotations.SerializedName
