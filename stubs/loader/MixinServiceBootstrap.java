// The stand-in loader's Mixin service bootstrap: names the service below.
package loader;

import org.spongepowered.asm.service.IMixinServiceBootstrap;

public class MixinServiceBootstrap implements IMixinServiceBootstrap {
    @Override
    public String getName() { return MixinService.NAME; }

    @Override
    public String getServiceClassName() { return MixinService.class.getName(); }

    @Override
    public void bootstrap() { }
}
