/*
 * Serializes a MetricsReport by writing its window, logSourceMetrics, globalMetrics and
 * appNamespace fields, in that order, into the encoder context it is given. The static block
 * builds one FieldSpec per field and gives each a ProtoTag annotation numbered 1 through 4. Every
 * encode call through the shared INSTANCE reuses those four descriptors.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;

/** Encoder used to encode {@link MetricsReport} message. */
public final class ClientMetricsEncoder implements ValueEncoder {
    public static final ClientMetricsEncoder INSTANCE = new ClientMetricsEncoder();
    public static final FieldSpec WINDOW_DESCRIPTOR;
    public static final FieldSpec LOG_SOURCE_METRICS_DESCRIPTOR;
    public static final FieldSpec GLOBAL_METRICS_DESCRIPTOR;
    public static final FieldSpec APP_NAMESPACE_DESCRIPTOR;

    static {
        // This field is tag 1, and each descriptor below takes the next number. Renumbering a
        // field changes how it is identified in the encoded output.
        HashMap windowMap = LogFormat.createAnnotationMap(ProtoTag.class, new ProtoAnnotationImpl(1));
        WINDOW_DESCRIPTOR = new FieldSpec("window", LogFormat.toAnnotations(windowMap));
        HashMap logSourceMetricsMap = LogFormat.createAnnotationMap(ProtoTag.class, new ProtoAnnotationImpl(2));
        LOG_SOURCE_METRICS_DESCRIPTOR = new FieldSpec("logSourceMetrics", LogFormat.toAnnotations(logSourceMetricsMap));
        HashMap globalMetricsMap = LogFormat.createAnnotationMap(ProtoTag.class, new ProtoAnnotationImpl(3));
        GLOBAL_METRICS_DESCRIPTOR = new FieldSpec("globalMetrics", LogFormat.toAnnotations(globalMetricsMap));
        HashMap appNamespaceMap = LogFormat.createAnnotationMap(ProtoTag.class, new ProtoAnnotationImpl(4));
        APP_NAMESPACE_DESCRIPTOR = new FieldSpec("appNamespace", LogFormat.toAnnotations(appNamespaceMap));
    }

    @Override
    public final void encode(Object model, Object dataEncoder) throws IOException {
        // Both casts throw ClassCastException if this encoder is handed any other model or context
        // type.
        MetricsReport clientMetrics = (MetricsReport) model;
        EncoderContext objectEncoderContext = (EncoderContext) dataEncoder;

        objectEncoderContext.add(WINDOW_DESCRIPTOR, clientMetrics.window);
        objectEncoderContext.add(LOG_SOURCE_METRICS_DESCRIPTOR, clientMetrics.logSourceMetrics);
        objectEncoderContext.add(GLOBAL_METRICS_DESCRIPTOR, clientMetrics.globalMetrics);
        objectEncoderContext.add(APP_NAMESPACE_DESCRIPTOR, clientMetrics.appNamespace);
    }
}
