package io.tordetec.tordetecWoundOnPremise.storage.db

// Database-wide converters named in the @TypeConverters of the three databases. No stored column
// needs them: the DAO Impls convert with the entity-level converters they hold.
class LocalDateTimeTypeConverter

class UUITypeCoverter

class JsonListTypeConverter

class ThumbsTypeConverter
