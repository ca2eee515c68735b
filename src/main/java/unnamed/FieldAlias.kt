package unnamed

/** Gson's SerializedName under the name the decompiler gave it: the JSON name of an entity field. */
typealias FieldAlias = com.google.gson.annotations.SerializedName
