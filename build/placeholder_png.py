#!/usr/bin/env python3
"""Writes the placeholder art: one solid-colour PNG per name that the code or a layout names (no drawing, no text),
and the images that the backend stand-in serves.
Usage: python3 build/placeholder_png.py  (from the repository root)"""
import struct, zlib, os

def png(path, w, h, rgb):
    raw = b''.join(b'\x00' + bytes(rgb) * w for _ in range(h))
    def chunk(t, d):
        return struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
    data = (b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(raw, 9)) + chunk(b'IEND', b''))
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'wb').write(data)

R = 'src/main/res/'
GREY, DARK, RED = (0xCC, 0xCC, 0xCC), (0x55, 0x55, 0x55), (0xE5, 0x39, 0x35)
ART = {
    # guide pages: three different colours so the pages tell apart
    'mipmap/zsz_guide_1': (360, 640, (0xF5, 0x7C, 0x00)),
    'mipmap/zsz_guide_2': (360, 640, (0x43, 0xA0, 0x47)),
    'mipmap/zsz_guide_3': (360, 640, (0x1E, 0x88, 0xE5)),
    # home tabs: grey when not selected, red when selected
    'drawable/home_tab_home_normal': (48, 48, (0x9E, 0x9E, 0x9E)),
    'drawable/home_tab_home_selected': (48, 48, (0xE7, 0x48, 0x48)),
    'drawable/home_tab_shopping_normal': (48, 48, (0xA8, 0xA8, 0xA8)),
    'drawable/home_tab_shopping_selected': (48, 48, (0xF5, 0x7C, 0x00)),
    'drawable/home_tab_zhibo_normal': (48, 48, (0x90, 0x90, 0x90)),
    'drawable/home_tab_zhibo_selected': (48, 48, (0x43, 0xA0, 0x47)),
    'drawable/home_tab_mine_normal': (48, 48, (0xB0, 0xB0, 0xB0)),
    'drawable/home_tab_mine_selected': (48, 48, (0x1E, 0x88, 0xE5)),
    # title bar back button of the login screens (dark on the white bar)
    'drawable/common_nav_return': (24, 24, (0x33, 0x33, 0x33)),
    # title bar close button of the one-key login (grey, unlike the back button)
    'drawable/common_nav_close': (24, 24, (0x75, 0x75, 0x75)),
    # the authorising app's logo in the user-auth dialog
    'drawable/share_logo_square': (56, 56, (0xE7, 0x48, 0x48)),
    # a list's empty state (light grey on the white page)
    'mipmap/ic_no_data': (96, 96, (0xBD, 0xBD, 0xBD)),
    # home ad image while loading or when it fails
    'drawable/g_home_ad_placeholder': (300, 400, (0xFF, 0xE0, 0xB2)),
    # the gold-up and business tabs
    # pictures while loading or when they fail
    'mipmap/glide_rectangle_horizontal_big_default': (160, 80, (0xE8, 0xE8, 0xE8)),
    'mipmap/coupons_item_bg': (80, 80, (0xFF, 0xCC, 0xBC)),
    # small coupon card backgrounds, one colour per kind; the "super" ones darker
    'drawable/small_manjian': (160, 100, (0xFF, 0xEB, 0xEE)),
    'drawable/small_zhekou': (160, 100, (0xFF, 0xF3, 0xE0)),
    'drawable/small_manfan': (160, 100, (0xE8, 0xF5, 0xE9)),
    'drawable/small_duihuan': (160, 100, (0xE3, 0xF2, 0xFD)),
    'drawable/small_dixian': (160, 100, (0xF3, 0xE5, 0xF5)),
    'drawable/small_super_manjian': (160, 100, (0xFF, 0xCD, 0xD2)),
    'drawable/small_super_zhekou': (160, 100, (0xFF, 0xE0, 0xB2)),
    'drawable/small_super_dixian': (160, 100, (0xE1, 0xBE, 0xE7)),
    # coupon buttons (white words on them): buy red, free orange, sold out grey
    'drawable/guess_you_like_btn_bg': (72, 28, (0xE8, 0x38, 0x0D)),
    'drawable/guess_you_like_free_btn_bg': (72, 28, (0xF5, 0x7C, 0x00)),
    'drawable/guess_you_like_none_btn_bg': (72, 28, (0x9E, 0x9E, 0x9E)),
    # the chosen tab of the card panel (white words on it)
    'drawable/tab_select': (80, 28, (0xE8, 0x38, 0x0D)),
    # the home tab
    # the channel strip's tips image while loading (light on the red header)
    'drawable/search_help': (24, 24, (0xFF, 0xCC, 0xBC)),
    # wide ad image while loading
    'mipmap/glide_rectangle_horizontal_default': (320, 120, (0xFF, 0xE0, 0xB2)),
    # source badges of the CPS goods: one colour per shop platform
    'drawable/cps_source_tao': (16, 16, (0xFF, 0x50, 0x00)),
    'drawable/cps_source_jd': (16, 16, (0xE1, 0x25, 0x1B)),
    'drawable/cps_source_pdd': (16, 16, (0xE0, 0x2E, 0x24)),
    'drawable/cps_source_happy': (16, 16, (0x8E, 0x24, 0xAA)),
    'drawable/vph': (16, 16, (0xF1, 0x0C, 0x80)),
    # rank badges of the good shops, first to sixth: gold, silver, bronze, then greys
    'drawable/top1': (20, 20, (0xF9, 0xA8, 0x25)),
    'drawable/top2': (20, 20, (0xB0, 0xBE, 0xC5)),
    'drawable/top3': (20, 20, (0xBF, 0x80, 0x40)),
    'drawable/top4': (20, 20, (0x90, 0x90, 0x90)),
    'drawable/top5': (20, 20, (0xA0, 0xA0, 0xA0)),
    'drawable/top6': (20, 20, (0xB0, 0xB0, 0xB0)),
    # middle coupon card backgrounds by coupon type (plain and super): each type its own colour;
    # the super card backgrounds dark, as the adapter writes white text on them
    'drawable/middle_coupon': (160, 80, (0xFF, 0xEB, 0xEE)),
    'drawable/middle_manjian': (160, 80, (0xFF, 0xF3, 0xE0)),
    'drawable/middle_manfan': (160, 80, (0xE8, 0xF5, 0xE9)),
    'drawable/middle_zhekou': (160, 80, (0xE3, 0xF2, 0xFD)),
    'drawable/middle_dixian': (160, 80, (0xF3, 0xE5, 0xF5)),
    'drawable/middle_duihuan': (160, 80, (0xFF, 0xF8, 0xE1)),
    'drawable/middle_super_coupon': (160, 80, (0xFF, 0xCD, 0xD2)),
    'drawable/middle_super_manjian': (160, 80, (0xE6, 0x51, 0x00)),
    'drawable/middle_super_zhekou': (160, 80, (0x15, 0x65, 0xC0)),
    'drawable/middle_super_dixian': (160, 80, (0x6A, 0x1B, 0x9A)),
    # a "full reduction" goods card background
    'drawable/coupons_manjianbg': (120, 60, (0xFF, 0xEC, 0xB3)),
    # the divider between the coupon block's tabs
    'drawable/layout_divider_vertical': (1, 16, (0xDD, 0xDD, 0xDD)),
    # the user's own position on the map
    'drawable/icon_my_location': (24, 24, (0x1E, 0x88, 0xE5)),
    # the Taobao logo of the CPS authorisation dialog
    'mipmap/icon_taobao_radius': (48, 48, (0xFF, 0x50, 0x00)),
    # the older home fragment's section pictures, one colour each
    'mipmap/a_material_1': (120, 120, (0xEF, 0x9A, 0x9A)),
    'mipmap/a_material_2': (120, 120, (0xF4, 0x8F, 0xB1)),
    'mipmap/a_material_3': (120, 120, (0xCE, 0x93, 0xD8)),
    'mipmap/a_material_4': (120, 120, (0x9F, 0xA8, 0xDA)),
    'mipmap/a_material_5': (120, 120, (0x90, 0xCA, 0xF9)),
    'mipmap/a_material_6': (120, 120, (0x80, 0xDE, 0xEA)),
    'mipmap/a_material_7': (120, 120, (0xA5, 0xD6, 0xA7)),
    'mipmap/a_material_8': (104, 134, (0xFF, 0xE0, 0x82)),
    'mipmap/a_material_9': (103, 132, (0xFF, 0xCC, 0x80)),
    'mipmap/a_material_11': (107, 66, (0xBC, 0xAA, 0xA4)),
    # the mine area
    # title bar back arrow (the same as the places screens')
    'mipmap/icon_return': (24, 24, (0x55, 0x55, 0x55)),
    # avatars: blue-grey once logged in, light grey when logged out
    'mipmap/icon_default_header_login': (64, 64, (0x90, 0xA4, 0xAE)),
    'mipmap/icon_default_header_gray': (64, 64, (0xCF, 0xD8, 0xDC)),
    # the tab's header background: warm orange logged in, pale grey logged out (dark text stays readable)
    'mipmap/icon_mine_header_login': (360, 200, (0xFF, 0xCC, 0x80)),
    'mipmap/icon_mine_header_no_login': (360, 200, (0xEC, 0xEF, 0xF1)),
    # the pen after the signature
    'mipmap/icon_fragment_sign_edit': (14, 14, (0x75, 0x75, 0x75)),
    # user menu: help, agreement, feedback, address
    'mipmap/icon_fragment_min_menu_help': (28, 28, (0x42, 0xA5, 0xF5)),
    'mipmap/icon_fragment_min_menu_agreement': (28, 28, (0x66, 0xBB, 0x6A)),
    'mipmap/icon_fragment_min_menu_opinion': (28, 28, (0xFF, 0xA7, 0x26)),
    'mipmap/icon_fragment_min_menu_addres': (28, 28, (0xAB, 0x47, 0xBC)),
    # the older mine tab's user menu: tasks, comments, beginners, footprints
    'mipmap/icon_fragment_min_menu_task': (28, 28, (0x29, 0xB6, 0xF6)),
    'mipmap/icon_fragment_min_menu_comment': (28, 28, (0x9C, 0xCC, 0x65)),
    'mipmap/icon_fragment_min_menu_new': (28, 28, (0xFF, 0xCA, 0x28)),
    'mipmap/icon_fragment_min_menu_footprint': (28, 28, (0x8D, 0x6E, 0x63)),
    # order menu: consumption, sold coupons, rebates, income
    'mipmap/icon_fragment_mine_consumption': (28, 28, (0xEF, 0x53, 0x50)),
    'mipmap/icon_fragment_mine_maiquan': (28, 28, (0xFF, 0x70, 0x43)),
    'mipmap/icon_fragment_mine_fanli': (28, 28, (0x26, 0xA6, 0x9A)),
    'mipmap/icon_fragment_mine_shouyi': (28, 28, (0x5C, 0x6B, 0xC0)),
    # the sign-in card's picture
    'mipmap/fragment_mine_sign_png': (48, 48, (0xFF, 0xD5, 0x4F)),
    # empty address list
    'mipmap/icon_address_empty': (120, 120, (0xD7, 0xCC, 0xC8)),
    # the default-address mark of an address row
    'mipmap/icon_default_address': (32, 16, (0xE8, 0x38, 0x0D)),
    # empty bank card list
    'mipmap/icon_no_bank': (120, 120, (0xB0, 0xBE, 0xC5)),
    # the logo of a bound or authorised platform
    'mipmap/icon_happy': (32, 32, (0xE5, 0x39, 0x35)),
    # the location, good-shop and category screens
    # hot-city tag: light orange when chosen, light grey otherwise (dark text stays readable)
    'drawable/shape_tag_bg_selected': (16, 16, (0xFF, 0xE8, 0xD2)),
    'drawable/shape_tag_bg_f7': (16, 16, (0xF7, 0xF7, 0xF7)),
    # a wide banner image while loading or when it fails
    'mipmap/glide_banner_default': (375, 150, (0xFF, 0xE0, 0xB2)),
    # the search screen
    # condition tab arrows: red when the tab is chosen, grey when not; "up" ones lighter
    'drawable/xiala': (12, 8, (0xE8, 0x38, 0x0D)),
    'drawable/xiala_onselect': (12, 8, (0x99, 0x99, 0x99)),
    'drawable/xiangshang': (12, 8, (0xFF, 0x81, 0x09)),
    'drawable/shangla_onselect': (12, 8, (0xCC, 0xCC, 0xCC)),
    # the filter label's icon: grey when nothing is picked, red when something is
    'drawable/search_screen': (12, 12, (0x99, 0x99, 0x99)),
    'drawable/search_screen_selsect': (12, 12, (0xE8, 0x38, 0x0D)),
    # pictures while loading or when they fail
    'mipmap/glide_square_default': (80, 80, (0xEE, 0xEE, 0xEE)),
    'mipmap/glide_round_default': (80, 80, (0xE0, 0xE0, 0xE0)),
    'mipmap/glide_rectangle_vertical_big_default': (80, 120, (0xE8, 0xE8, 0xE8)),
    'drawable/glide_square_default': (80, 80, (0xEE, 0xEE, 0xEE)),
    'drawable/glide_round_default': (80, 80, (0xE0, 0xE0, 0xE0)),
    # coupon card backgrounds, one light tint per kind (dark text stays readable)
    'drawable/big_manjian': (320, 100, (0xFF, 0xEB, 0xEE)),
    'drawable/big_zhekou': (320, 100, (0xFF, 0xF3, 0xE0)),
    'drawable/big_dixian': (320, 100, (0xE8, 0xF5, 0xE9)),
    'drawable/big_duihuan': (320, 100, (0xE3, 0xF2, 0xFD)),
    'drawable/big_manfan': (320, 100, (0xF3, 0xE5, 0xF5)),
    'drawable/big_super_manjian': (320, 100, (0xFF, 0xCD, 0xD2)),
    'drawable/big_super_zhekou': (320, 100, (0xFF, 0xE0, 0xB2)),
    'drawable/big_super_dixian': (320, 100, (0xC8, 0xE6, 0xC9)),
    # coupon buttons: sold out grey, buy red, claim orange
    'drawable/btn_coupons_nothing': (64, 24, (0xBD, 0xBD, 0xBD)),
    'drawable/btn_coupons_purchase': (64, 24, (0xE8, 0x38, 0x0D)),
    'drawable/btn_coupons_receive': (64, 24, (0xFF, 0x81, 0x09)),
    # shop coupon cards by kind
    'drawable/coupons_background': (120, 80, (0xFF, 0xEB, 0xEE)),
    'drawable/discount_coupons': (120, 80, (0xFF, 0xF3, 0xE0)),
    'drawable/return_background': (120, 80, (0xE8, 0xF5, 0xE9)),
    'drawable/change_background': (120, 80, (0xE3, 0xF2, 0xFD)),
    # the cashier
    # pay result: icon and band green when paid, orange while in progress, red when failed
    'drawable/icon_pay_success': (64, 64, (0x43, 0xA0, 0x47)),
    'drawable/icon_pay_dealing': (64, 64, (0xF5, 0x7C, 0x00)),
    'drawable/icon_pay_error': (64, 64, RED),
    'drawable/z_pay_finish': (16, 16, (0xE8, 0xF5, 0xE9)),
    'drawable/z_pay_dealing': (16, 16, (0xFF, 0xF3, 0xE0)),
    'drawable/z_pay_error': (16, 16, (0xFF, 0xEB, 0xEE)),
    # title bar buttons: dark grey on the white bar
    'drawable/g_cashier_sdk_icon_nav_back': (24, 24, DARK),
    'drawable/g_cashier_sdk_icon_nav_close': (24, 24, (0x33, 0x33, 0x33)),
    'drawable/z_icon_close': (24, 24, (0x33, 0x33, 0x33)),
    # pay rows: chosen red, not chosen light grey, not usable dark grey, chosen (old list) orange
    'drawable/g_cashier_sdk_icon_select_red': (22, 22, RED),
    'drawable/g_cashier_sdk_icon_unselect': (22, 22, GREY),
    'mipmap/g_cashier_sdk_icon_unselect': (22, 22, GREY),
    'drawable/g_cashier_sdk_icon_select_unable': (22, 22, (0x75, 0x75, 0x75)),
    'drawable/g_cashier_sdk_icon_select': (22, 22, (0xFF, 0x8F, 0x00)),
    'drawable/z_icon_bank_selected': (22, 22, RED),
    'drawable/g_cashier_sdk_icon_next_step': (12, 22, (0x99, 0x99, 0x99)),
    # pay way logos: default (image missing) light blue, wallet blue, member app orange, add card green
    'drawable/g_cashier_sdk_icon_payitem_default': (32, 32, (0xBB, 0xDE, 0xFB)),
    'mipmap/g_cashier_sdk_icon_payitem_default': (32, 32, (0xBB, 0xDE, 0xFB)),
    'drawable/g_cashier_sdk_icon_pay_mfbpay': (32, 32, (0x1E, 0x88, 0xE5)),
    'drawable/g_cashier_sdk_icon_pay_zsz': (32, 32, (0xFF, 0x70, 0x43)),
    'drawable/z_add_bank_icon': (32, 32, (0x43, 0xA0, 0x47)),
    # coupons: usable light yellow, not usable light grey, corner tip red, white card background
    'drawable/z_bg_shape_ticket': (16, 16, (0xFF, 0xF8, 0xE1)),
    'drawable/z_bg_shape_ticket_unuse': (16, 16, (0xEE, 0xEE, 0xEE)),
    'drawable/z_cashier_sdk_icon_ticket_top_right_tip': (24, 24, RED),
    'drawable/bg_white_corn_10': (16, 16, (0xFF, 0xFF, 0xFF)),
    # card type: chosen light red, not chosen light grey
    'drawable/bg_bank_type_selelcted': (16, 16, (0xFF, 0xEB, 0xEE)),
    'drawable/bg_bank_type_unselelct': (16, 16, (0xF5, 0xF5, 0xF5)),
    # clear button in the input fields
    'drawable/input_icon_clearance': (18, 18, (0xBD, 0xBD, 0xBD)),
}
if __name__ == '__main__':
    for name, (w, h, rgb) in ART.items():
        png(R + name + '.png', w, h, rgb)
    # images the backend stand-in serves (good-shop banner, shop and brand logos)
    png('stubs/server/data/static/shop_banner.png', 375, 150, (0x4F, 0xC3, 0xF7))
    png('stubs/server/data/static/shop_logo.png', 64, 64, (0x81, 0xC7, 0x84))
