package com.zentaza.quickswap.inventory;

import com.mojang.datafixers.util.Pair;
import com.zentaza.quickswap.capability.LoadoutCapability;
import com.zentaza.quickswap.network.QSNetworkManager;
import com.zentaza.quickswap.network.server.SPSyncLoadout;

import java.util.Optional;

import javax.annotation.Nonnull;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.InventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.SlotItemHandler;
import net.minecraftforge.network.PacketDistributor;

import yesman.epicfight.world.capabilities.EpicFightCapabilities;
import yesman.epicfight.world.capabilities.item.WeaponCapability;

/**
 * Container class for the loadout menu: the player's inventory, armour, off-hand and 2x2 crafting grid,
 * plus the loadout slots.
 */
public class LoadoutMenu extends AbstractContainerMenu {

    private static final ResourceLocation[] ARMOR_SLOT_TEXTURES = new ResourceLocation[]{InventoryMenu.f_39696_, InventoryMenu.f_39695_, InventoryMenu.f_39694_, InventoryMenu.f_39693_};
    private static final EquipmentSlot[] EQUIPMENT_SLOTS = new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    /**
     * Must be assigned before any LoadoutMenu is built, because the constructor passes it straight
     * to super.
     */
    public static MenuType<LoadoutMenu> TYPE;

    public final Player player;
    private final LoadoutCapability cap;
    private final IItemHandler handler;
    private final CraftingContainer craftMatrix = new TransientCraftingContainer(this, 2, 2);
    private final ResultContainer craftResult = new ResultContainer();

    /**
     * Constructor taking extra buffer data, which is ignored.
     *
     * @param windowId The window ID
     * @param playerInventory The player's inventory
     * @param buf The buffer data
     */
    public LoadoutMenu(int windowId, Inventory playerInventory, FriendlyByteBuf buf) {
        // The buffer is never read, so data written by whoever opens the menu has no effect on the
        // client copy.
        this(windowId, playerInventory);
    }

    /**
     * Constructor for use when creating the menu.
     *
     * @param windowId The window ID
     * @param playerInventory The player's inventory
     */
    public LoadoutMenu(int windowId, Inventory playerInventory) {
        // Slots are added in a fixed order that m_7648_ depends on: 0-3 loadout, 4 crafting
        // result, 5-8 crafting grid, 9-12 armour, 13-39 main inventory, 40-48 hotbar, 49 off-hand.
        // Adding, removing or reordering slots shifts every one of these ranges.
        super(TYPE, windowId);

        this.player = playerInventory.f_35978_;
        // LoadoutCapability.get must return a value for this player, because the next line
        // dereferences it.
        this.cap = LoadoutCapability.get(this.player);
        this.handler = cap.getItemHandler();

        // add in the loadout slots
        this.m_38897_(new SlotItemHandler(this.handler, 0, -24, 14) {
            @Override
            public boolean m_5857_(@Nonnull ItemStack stack) {
                // Handler slots 0 and 2 accept only stacks whose Epic Fight capability is a
                // WeaponCapability. Their m_6641_ also returns 1. Slots 1 and 3 keep the default
                // checks.
                return EpicFightCapabilities.getItemStackCapability(stack) instanceof WeaponCapability;
            }

            @Override
            public int m_6641_() {
                return 1;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                // Every change to a loadout slot pushes the capability to the owning client. On
                // the client side syncLoadout does nothing.
                LoadoutMenu.this.syncLoadout();
            }
        });

        this.m_38897_(new SlotItemHandler(this.handler, 1, -24, 32) {
            @Override
            public void m_6654_() {
                super.m_6654_();
                LoadoutMenu.this.syncLoadout();
            }
        });

        this.m_38897_(new SlotItemHandler(this.handler, 2, -24, 50) {
            @Override
            public boolean m_5857_(@Nonnull ItemStack stack) {
                return EpicFightCapabilities.getItemStackCapability(stack) instanceof WeaponCapability;
            }

            @Override
            public int m_6641_() {
                return 1;
            }

            @Override
            public void m_6654_() {
                super.m_6654_();
                LoadoutMenu.this.syncLoadout();
            }
        });

        this.m_38897_(new SlotItemHandler(this.handler, 3, -24, 68) {
            @Override
            public void m_6654_() {
                super.m_6654_();
                LoadoutMenu.this.syncLoadout();
            }
        });

        // add in the crafting result slot
        this.m_38897_(new ResultSlot(this.player, this.craftMatrix, this.craftResult, 0, 154, 28));

        // add in crafting slots
        for(int row = 0; row < 2; ++row)
        {
            for(int column = 0; column < 2; ++column)
            {
                // column + row * 2 walks the grid row by row. For example, row=1 and column=0 give
                // grid index 2, drawn at x 98, y 36.
                this.m_38897_(new Slot(this.craftMatrix, column + row * 2, 98 + column * 18, 18 + row * 18));
            }
        }

        // add in the player's armour slots
        for(int row = 0; row < 4; ++row)
        {
            final EquipmentSlot equipmentSlot = EQUIPMENT_SLOTS[row];
            // Inventory indices 36-39 hold armour. 36 + (3 - row) maps row=0 (HEAD) to 39 and
            // row=3 (FEET) to 36, so the rows run from head to feet, top to bottom, in the same
            // order as EQUIPMENT_SLOTS.
            this.m_38897_(new Slot(this.player.m_150109_(), 36 + (3 - row), 8, 8 + row * 18) {
                @Override
                public void m_5852_(@Nonnull ItemStack stack) {
                    // The old stack is read before super replaces it, so m_238392_ receives both
                    // the previous and the new item.
                    ItemStack oldStack = this.m_7993_();
                    super.m_5852_(stack);
                    LoadoutMenu.this.player.m_238392_(equipmentSlot, oldStack, stack);
                }

                @Override
                public int m_6641_() {
                    return 1;
                }

                @Override
                public boolean m_5857_(@Nonnull ItemStack stack) {
                    return stack.canEquip(equipmentSlot, LoadoutMenu.this.player);
                }

                @Override
                public boolean m_8010_(@Nonnull Player playerIn) {
                    ItemStack itemstack = this.m_7993_();
                    return (itemstack.m_41619_() || playerIn.m_7500_() || !EnchantmentHelper.m_44920_(itemstack))
                            && super.m_8010_(playerIn);
                }

                @Override
                @OnlyIn(Dist.CLIENT)
                public Pair<ResourceLocation, ResourceLocation> m_7543_() {
                    // The icon is picked by equipmentSlot.m_20749_(), not by row.
                    // ARMOR_SLOT_TEXTURES must therefore be ordered by those index values.
                    return Pair.of(InventoryMenu.f_39692_, ARMOR_SLOT_TEXTURES[equipmentSlot.m_20749_()]);
                }
            });
        }

        // add in the player's main inventory slots
        for(int row = 0; row < 3; ++row)
        {
            for(int column = 0; column < 9; ++column)
            {
                // Inventory indices 9-35 form the three main rows, and (row + 1) * 9 skips the
                // hotbar. For example, row=0 and column=0 give index 9 at y 84.
                this.m_38897_(new Slot(this.player.m_150109_(), column + (row + 1) * 9, 8 + column * 18, 84 + row * 18));
            }
        }

        // add in the player's hotbar
        for(int column = 0; column < 9; ++column)
        {
            // The hotbar uses inventory indices 0-8, drawn below the main rows at y 142.
            this.m_38897_(new Slot(this.player.m_150109_(), column, 8 + column * 18, 142));
        }

        // add in the player's off-hand
        this.m_38897_(new Slot(this.player.m_150109_(), 40, 77, 62)
        {
            // Inventory index 40 is the off-hand. This override only supplies the icon shown when
            // the slot is empty.
            @OnlyIn(Dist.CLIENT)
            public Pair<ResourceLocation, ResourceLocation> m_7543_()
            {
                return Pair.of(InventoryMenu.f_39692_, InventoryMenu.f_39697_);
            }
        });
    }

    /**
     * Called when a container changes.
     * On the server, recomputes the crafting result and sends it to the client.
     *
     * @param inventoryIn The container that changed
     */
    @Override
    public void m_6199_(@Nonnull Container inventoryIn) {
        // Recipes are matched only on the server. The client receives the result through the
        // packet sent below.
        if (!this.player.m_9236_().f_46443_)
        {
            ServerPlayer serverPlayer = (ServerPlayer) this.player;
            // Stays empty when no recipe matches or m_40135_ refuses the recipe, so any earlier
            // result is replaced rather than left behind.
            ItemStack stack = ItemStack.f_41583_;
            MinecraftServer server = this.player.m_9236_().m_7654_();
            if (server != null)
            {
                Optional<CraftingRecipe> recipe = server.m_129894_().m_44015_(RecipeType.f_44107_, this.craftMatrix, this.player.m_9236_());
                if (recipe.isPresent())
                {
                    CraftingRecipe craftingRecipe = recipe.get();
                    if (this.craftResult.m_40135_(this.player.m_9236_(), serverPlayer, craftingRecipe))
                    {
                        stack = craftingRecipe.m_5874_(this.craftMatrix, this.player.m_9236_().m_9598_());
                    }
                }

                this.craftResult.m_6836_(0, stack);
                // Menu slot 4 is the crafting result; the result container itself has only index 0.
                this.m_150404_(4, stack);
                serverPlayer.f_8906_.m_9829_(new ClientboundContainerSetSlotPacket(this.f_38840_, this.m_182425_(), 4, stack));
            }
        }
    }


    /**
     * Called when the container is closed.
     * Clears the crafting result and, on the server, returns the crafting grid items to the player.
     *
     * @param playerIn The player
     */
    @Override
    public void m_6877_(@Nonnull Player playerIn) {
        super.m_6877_(playerIn);

        // The result is cleared on both sides. m_150411_ runs only on the server, so the grid
        // contents are handed back only once.
        this.craftResult.m_6211_();

        if (!playerIn.m_9236_().f_46443_)
        {
            this.m_150411_(playerIn, this.craftMatrix);
        }
    }

    /**
     * Asserts if the given player is allowed to use this container.
     * Always true.
     *
     * @param player The player
     * @return True
     */
    @Override
    public boolean m_6875_(@Nonnull Player player) {
        return true;
    }

    /**
     * Sends the player's loadout capability data to their client, when on the server
     */
    private void syncLoadout()
    {
        // The client-side player is not a ServerPlayer, so nothing is sent from there. The server
        // sends SPSyncLoadout to this player alone.
        if (this.player instanceof ServerPlayer serverPlayer)
        {
            QSNetworkManager.CHANNEL.send(PacketDistributor.PLAYER.with(() -> serverPlayer), new SPSyncLoadout(this.cap));
        }
    }

    /**
     * Shift-click transfer method.
     * Called when the player shift-clicks an item in the container.
     * Returns the item(s) that are to be transferred from the slot, if any
     *
     * @param player The player
     * @param index The index of the slot that was shift-clicked
     * @return The item(s) that are to be transferred from the slot, or ItemStack.EMPTY if nothing to transfer
     */
    @Nonnull
    @Override
    public ItemStack m_7648_(@Nonnull Player player, int index) {
        ItemStack result = ItemStack.f_41583_;
        Slot slot = this.f_38839_.get(index);
        if (slot.m_6657_())
        {
            ItemStack stack = slot.m_7993_();
            // result keeps the original count. Comparing it with stack after the move shows
            // whether anything moved.
            result = stack.m_41777_();
            if (index < 4)
            {
                // Loadout slots move into the main inventory and hotbar (13-48), filling from the
                // end.
                if (!this.m_38903_(stack, 13, 49, true))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if (index == 4)
            {
                // The crafting result also goes to 13-48 from the end. m_40234_ then receives both
                // the moved stack and the original copy.
                if (!this.m_38903_(stack, 13, 49, true))
                {
                    return ItemStack.f_41583_;
                }

                slot.m_40234_(stack, result);
            }
            else if (index >= 5 && index < 9)
            {
                // Crafting grid slots move into 13-48, filling from the start.
                if (!this.m_38903_(stack, 13, 49, false))
                {
                    return ItemStack.f_41583_;
                }
            }
            else if (!this.m_38903_(stack, 0, 4, false))
            {
                // Reached only when m_38903_ into the loadout slots 0-3 returned false. Main rows
                // then fall back to the hotbar, and the hotbar falls back to the main rows. Armour
                // (9-12) and off-hand (49) get no second attempt.
                if (index >= 13 && index < 40)
                {
                    if (!this.m_38903_(stack, 40, 49, false))
                    {
                        return ItemStack.f_41583_;
                    }
                }
                else if (index >= 40 && index < 49)
                {
                    if (!this.m_38903_(stack, 13, 40, false))
                    {
                        return ItemStack.f_41583_;
                    }
                }
            }

            // An emptied slot is set to empty explicitly. Otherwise m_6654_ is called, which still
            // triggers syncLoadout for loadout slots.
            if (stack.m_41619_())
            {
                slot.m_5852_(ItemStack.f_41583_);
            }
            else
            {
                slot.m_6654_();
            }

            // An unchanged count means nothing moved, so empty is returned instead of the copy.
            if (stack.m_41613_() == result.m_41613_())
            {
                return ItemStack.f_41583_;
            }

            slot.m_142406_(player, stack);
            if (index == 4)
            {
                // For the result slot, whatever remains in stack after m_142406_ is passed to
                // player.m_36176_.
                player.m_36176_(stack, false);
            }
        }

        return result;
    }

}
