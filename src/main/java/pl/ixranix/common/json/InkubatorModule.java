/*
 * Jackson module that, once registered with a mapper, adds serializers for Forest and Tree values;
 * each setupModule call builds a fresh SimpleSerializers holding both.
 */
package pl.ixranix.common.json;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.Module;
import com.fasterxml.jackson.databind.module.SimpleSerializers;
import com.google.errorprone.annotations.Immutable;

import pl.ixranix.common.json.ser.ForestSerializer;
import pl.ixranix.common.json.ser.TreeSerializer;

@Immutable
public final class InkubatorModule extends Module {

    @Override
    public String getModuleName() {
        return "InkubatorModule";
    }

    @Override
    public Version version() {
        return Version.unknownVersion();
    }

    @Override
    public void setupModule(SetupContext context) {
        context.addSerializers(serializers());
    }

    /**
     * SimpleSerializers files each serializer under the type it reports as handled, here the raw
     * Forest and Tree classes.
     */
    private SimpleSerializers serializers() {
        SimpleSerializers serializers = new SimpleSerializers();
        serializers.addSerializer(new ForestSerializer<>());
        serializers.addSerializer(new TreeSerializer<>());
        return serializers;
    }
}
