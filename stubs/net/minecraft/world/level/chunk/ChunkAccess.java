// Stand-in for Minecraft 1.21.4's ChunkAccess, holding NeoForge's data attachments.
package net.minecraft.world.level.chunk;

import net.neoforged.neoforge.attachment.AttachmentHolder;

public class ChunkAccess extends AttachmentHolder {
}
