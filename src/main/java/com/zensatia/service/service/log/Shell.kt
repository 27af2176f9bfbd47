package com.zensatia.service.service.log
