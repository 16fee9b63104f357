/*
 * An empty class with no fields or methods of its own.
 */
package io.tordetec.tordetecWoundOnPremise.data.pojo.measurement;

public class MeasurementMetadataSupport {
}
