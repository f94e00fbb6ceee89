// The stand-in loader's Mixin service bootstrap: names the service below.
package loader;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class MixinServiceBootstrap implements IMixinServiceBootstrap {
    public String getName() { return MixinService.NAME; }

    public String getServiceClassName() { return MixinService.class.getName(); }

    public void bootstrap() { }
}
