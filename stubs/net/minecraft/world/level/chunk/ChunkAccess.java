// Stand-in for Minecraft's ChunkAccess, holding NeoForge's data attachments.
package net.minecraft.world.level.chunk;

import net.neoforged.neoforge.attachment.AttachmentHolder;

public class ChunkAccess extends AttachmentHolder {
}
